package com.instabug.commons.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Keeps the registered lifecycle observers together with the executor meant for notifying them.
 */
public final class LifecycleDispatcher {

    public static final Companion Companion = new Companion();

    /**
     * Observer that can be registered with the dispatcher.
     */
    public interface Observer {
    }

    private final ScheduledExecutorService notificationExecutor;

    /**
     * Keeps observers in registration order; adding one already present has no effect, and
     * removing an absent one does nothing.
     */
    private final Set<Observer> observers = new LinkedHashSet<>();

    public LifecycleDispatcher(ScheduledExecutorService notificationExecutor) {
        this.notificationExecutor = notificationExecutor;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    /**
     * Its constructor is private, so the static Companion field is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
