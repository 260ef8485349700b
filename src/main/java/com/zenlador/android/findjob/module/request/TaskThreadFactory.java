package com.zenlador.android.findjob.module.request;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Factory provider to customize tasks and its properties.
 */
final class TaskThreadFactory implements ThreadFactory {

    /**
     * This field dispatch the number of created threads.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        // Names threads "Task #1", "Task #2" and so on. The atomic counter keeps the numbers
        // unique when threads are created concurrently.
        return new Thread(r, "Task #" + threadNumber.getAndIncrement());
    }
}
