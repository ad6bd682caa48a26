/*
 * Provides one lazily created thread pool for calendar background work, shared across the process
 * and sized from the processor count. getInstance builds it on the first call, with an unbounded
 * LinkedBlockingQueue and a factory that names each thread. The constructor is private, so every
 * caller goes through getInstance and shares that one pool.
 */
package com.ixroro.business.widget.calendar.util;

import androidx.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CThreadPoolExecutor extends ThreadPoolExecutor{

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * The core size is processors plus one, and never below two; on a four-core device that gives
     * five core threads and a maximum of six.
     */
    private static final int INIT_THREAD_COUNT = Math.max(2, CPU_COUNT + 1);

    private static final int MAX_THREAD_COUNT = INIT_THREAD_COUNT + 1;

    private static CThreadPoolExecutor instance;

    public static CThreadPoolExecutor getInstance() {
        // Double-checked locking: the outer check skips the lock once the pool exists, and the
        // inner check stops two threads that both saw null from each building a pool.
        if (instance == null) {
            synchronized (CThreadPoolExecutor.class) {
                if (instance == null) {
                    instance = new CThreadPoolExecutor(INIT_THREAD_COUNT, MAX_THREAD_COUNT,
                            0L, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>(),
                            new ThreadFactory() {
                                private final AtomicInteger mCount = new AtomicInteger(1);
                                @Override
                                public Thread newThread(@NonNull Runnable runnable) {
                                    // The counter starts at 1 and its value is negated, so threads
                                    // are named "calendar #-1", "calendar #-2" and so on.
                                    return new Thread(runnable, "calendar #" + -mCount.getAndIncrement());
                                }
                            }
                            );
                }
            }
        }
        return instance;
    }

    private CThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                      TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }
}
