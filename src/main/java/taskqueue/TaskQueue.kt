/*
 * Keeps named ScheduledTasks in insertion order and returns the theme of the task whose
 * preset-to-expiry window contains the current time.
 */
package taskqueue

import com.ixroro.business.apphome.R

object TaskQueue {
    val tasks = linkedMapOf<String, ScheduledTask>()
    fun addTasks(vararg newTasks: ScheduledTask) {
        for (newTask in newTasks) {
            if (tasks.containsKey(newTask.name))
                // A duplicate name returns from the whole call, so later tasks in the same call
                // are not added.
                return
            for (queuedTask in tasks.values) {
                // This check runs once per queued task, so on an empty queue the task is added
                // without it.
                require(newTask.presetTime.toLong() <= newTask.outDateTime.toLong()) { "非法的任务预设时间${newTask.presetTime}, 不能晚于过期时间" }
                // Windows must follow one another: the new preset time must be after every queued
                // task's expiry.
                require(newTask.presetTime.toLong() > queuedTask.outDateTime.toLong()) { "非法的任务预设时间${newTask.presetTime}, 不能早于已添加任务的过期时间" }
            }
            tasks[newTask.name] = newTask
        }
    }

    // 返回当前时间所处任务的主题，没有则返回默认主题
    fun currentTheme(): Int {
        val currentTimeMillis = System.currentTimeMillis()

        var currentTheme = R.style.MainActivityDefaultTheme

        for ((_, queuedTask) in tasks) {
            // Both bounds are inclusive, and the first match in insertion order wins.
            if (queuedTask.presetTime.toLong() <= currentTimeMillis && currentTimeMillis <= queuedTask.outDateTime.toLong()) {
                currentTheme = queuedTask.theme
                break
            }
        }
        return currentTheme
    }
}
