/*
 * Lazily builds one process-wide fixed-size executor and hands it out; callers only submit
 * Runnables through execute.
 */
package listen.juyun.com.manager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One shared pool of background threads for page loads and other work off the UI thread.
 */
public class ThreadManager {

    private static ThreadProxyPool threadProxyPool;

    public static synchronized ThreadProxyPool getThreadProxyPool() {
        if (threadProxyPool == null) {
            // Twice the core count plus one, e.g. 9 threads on 4 cores. With the unbounded queue
            // below, no threads beyond this count are created and extra tasks wait in line.
            int threads = Runtime.getRuntime().availableProcessors() * 2 + 1;
            threadProxyPool = new ThreadProxyPool(threads, threads, 5000L);
        }
        return threadProxyPool;
    }

    public static class ThreadProxyPool {

        private final ThreadPoolExecutor executor;

        private ThreadProxyPool(int corePoolSize, int maximumPoolSize, long keepAliveMillis) {
            executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveMillis,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
            // Lets even the core threads end after 5 s idle, so an unused pool holds no threads.
            executor.allowCoreThreadTimeOut(true);
        }

        public void execute(Runnable task) {
            executor.execute(task);
        }
    }
}
