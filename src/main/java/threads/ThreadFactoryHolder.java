/*
 * Names threads TaskExecutor-1, TaskExecutor-2 and so on, with a count kept per factory.
 */
package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadFactoryHolder implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet makes the first name end in 1 and keeps each number unique, even across
        // threads.
        return new Thread(r, "TaskExecutor-" + count.incrementAndGet());
    }
}
