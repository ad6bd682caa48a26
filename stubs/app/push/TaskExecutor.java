// Stand-in for the HeyTap push SDK's task executor (the SDK is not served): runs tasks one after another
// on a background thread.
package app.push;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
