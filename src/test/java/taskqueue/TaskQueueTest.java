package taskqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * The queue's task of the current time gives the main screen its theme; a task must start after
 * every queued task has expired.
 */
public class TaskQueueTest {

    @Test
    public void currentTaskGivesThemeAndOverlapIsRefused() {
        long now = System.currentTimeMillis();
        TaskQueue.INSTANCE.addTasks(new ScheduledTask("spring", String.valueOf(now - 60_000), String.valueOf(now + 60_000), 42));
        assertEquals(42, TaskQueue.INSTANCE.currentTheme());

        ScheduledTask overlapping = new ScheduledTask("summer", String.valueOf(now + 60_000), String.valueOf(now + 120_000), 43);
        assertThrows(IllegalArgumentException.class, () -> TaskQueue.INSTANCE.addTasks(overlapping));
    }
}
