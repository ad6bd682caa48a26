package taskqueue

/**
 * A task of the queue: from presetTime to outDateTime (epoch milliseconds, both ends inclusive)
 * the main screen takes [theme].
 */
class ScheduledTask(val name: String, val presetTime: String, val outDateTime: String, val theme: Int)
