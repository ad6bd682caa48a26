/*
 * Supplies one shared ThreadPoolExecutor, created lazily by getInstance with double-checked
 * locking and threads from PoolThreadFactory.
 */
package app.login;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threading.PoolThreadFactory;

/**
 * description ：core 线程池
 */

public class CoreThreadPool extends ThreadPoolExecutor {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Both arguments are 2, so the core and maximum sizes are always two threads, whatever
     * CPU_COUNT reports.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, 2);
    public static final int MAX_POOL_SIZE = CORE_POOL_SIZE;

    /**
     * volatile keeps the double-checked lock in getInstance from publishing a half-built pool to
     * another thread.
     */
    public static volatile CoreThreadPool instance;

    public static CoreThreadPool getInstance() {
        if (instance == null) {
            synchronized (CoreThreadPool.class) {
                if (instance == null) {
                    // Tasks beyond the two running ones wait in the unbounded LinkedBlockingQueue
                    // rather than adding threads.
                    instance = new CoreThreadPool(CORE_POOL_SIZE, MAX_POOL_SIZE, 0, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(), new PoolThreadFactory());
                }
            }
        }
        return instance;
    }

    public CoreThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

}
