/*
 * Tracks how many activities are currently started across the app and tells one listener when the
 * app moves between foreground and background. register hooks the observer into the Application's
 * activity lifecycle callbacks. onActivityStarted raises the count and reports foreground when it
 * goes from 0 to 1, and onActivityStopped lowers it and reports background when it falls back to
 * 0. The listener is set, cleared and called only while holding a lock on a constant string, so
 * setListener and unregister can run alongside the callbacks.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {
  private static final String LOCKER = "ConvivaProcessObserver";
  /**
   * One shared instance, created lazily by getInstance under a class-level lock.
   */
  private static AppLifecycleObserver instance = null;
  /**
   * Number of activities started and not yet stopped; 0 means none is visible.
   */
  private int startedActivities = 0;
  private Listener listener = null;

  public interface Listener {
    void onAppForeground();
    void onAppBackground();
  }

  private AppLifecycleObserver() {
  }

  public static AppLifecycleObserver getInstance() {
    synchronized (AppLifecycleObserver.class) {
      if (instance == null) {
        instance = new AppLifecycleObserver();
      }

      return instance;
    }
  }

  public void setListener(Listener listener) {
    synchronized(LOCKER) {
      this.listener = listener;
    }
  }

  public void register(Context context) {
    // Only an Application argument is acted on; an Activity or other Context is silently ignored,
    // and any exception from registering is printed and swallowed.
    if (context instanceof Application) {
      try {
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(this);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    ++startedActivities;
    // Starting activity A (0 to 1) reports foreground, but starting B while A is still started (1
    // to 2) reports nothing.
    if (startedActivities == 1) {
      synchronized (LOCKER) {
        if (listener != null) {
          listener.onAppForeground();
        }
      }
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
    --startedActivities;
    // Android starts the next activity before stopping the previous one, so switching screens
    // keeps the count at 1 or more; only the last stop reaches 0.
    if (startedActivities == 0) {
      synchronized (LOCKER) {
        if (listener != null) {
          listener.onAppBackground();
        }
      }
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  /**
   * Only clears the listener; the callbacks stay registered, so the count keeps updating.
   */
  public void unregister() {
    synchronized (LOCKER) {
      listener = null;
    }
  }
}
