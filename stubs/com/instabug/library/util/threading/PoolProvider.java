// Stand-in for the Instabug SDK (not served by any registry): the SDK's shared thread pools (an
// I/O pool, keyed ordered queues, a scheduler and the main thread's looper), and tasks posted to them.
package com.instabug.library.util.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PoolProvider {
    private static final PoolProvider INSTANCE = new PoolProvider();

    private final ThreadPoolExecutor ioExecutor = new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> daemon(r, "IBG-io"));
    private final OrderedExecutorService orderedExecutor = new OrderedExecutorService();
    private final ScheduledExecutorService scheduledExecutor =
            Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "IBG-scheduler"));
    private final Map<String, ExecutorService> singleThreadExecutors = new ConcurrentHashMap<>();

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    public static PoolProvider getInstance() {
        return INSTANCE;
    }

    public OrderedExecutorService getOrderedExecutor() {
        return orderedExecutor;
    }

    public ScheduledExecutorService getScheduledExecutor() {
        return scheduledExecutor;
    }

    public Executor getMainExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    public static Executor getNetworkingSingleThreadExecutor(String name) {
        return INSTANCE.singleThreadExecutors.computeIfAbsent("net-" + name,
                k -> Executors.newSingleThreadExecutor(r -> daemon(r, "IBG-" + k)));
    }

    public static <T> Future<T> submitIOTask(Callable<T> task) {
        return INSTANCE.ioExecutor.submit(task);
    }

    public static void postIOTask(Runnable task) {
        INSTANCE.ioExecutor.execute(task);
    }

    public static void postMainThreadTask(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void postDelayedTask(Runnable task, long delayMs) {
        INSTANCE.scheduledExecutor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }

    public static void postOrderedIOTask(String key, Runnable task) {
        INSTANCE.orderedExecutor.execute(key, task);
    }
}
