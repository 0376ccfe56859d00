package common;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Observes the process's lifecycle for React (ReactNativeInitializer adds it to ProcessLifecycleOwner);
 * o.LifecycleDelegate is the one the host makes.
 */
public interface AppLifecycleObserver extends DefaultLifecycleObserver {
}
