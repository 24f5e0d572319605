/*
 * Creates a single ThreadPoolExecutor lazily under the instance lock, so concurrent first callers
 * share one pool. The pool is shut down when Spring destroys the bean.
 */
package com.neusoft.kora.itools;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.PreDestroy;

import org.springframework.stereotype.Component;

/**
 * Hands out one shared pool, built on first use, with a bounded queue.
 */
@Component
public class ThreadPoolManager {

    private ExecutorService pool;

    public synchronized ExecutorService buildArrayBlockingQueuePool() {
        if (pool == null) {
            // Up to 4 threads start first, then tasks queue up to 1000. Only a full queue adds
            // threads, up to 16, and idle extra threads end after 60 s. Beyond that, submits are
            // rejected with RejectedExecutionException.
            pool = new ThreadPoolExecutor(4, 16, 60, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(1000));
        }
        return pool;
    }

    @PreDestroy
    public synchronized void shutdown() {
        if (pool != null) {
            // shutdown stops new tasks but lets queued ones finish, and does not wait for them.
            pool.shutdown();
        }
    }
}
