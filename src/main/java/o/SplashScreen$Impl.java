/*
 * Holds one shared Scheduler constant, set from requestStop.values() when the interface is first
 * initialized.
 */
package o;

import io.reactivex.Scheduler;

public interface SplashScreen$Impl {
  Scheduler INSTANCE = requestStop.values();
}
