package o;

import com.app.dream11.di.services.ServiceModule;
import common.Tracker;

/**
 * Factory that asks ServiceModule.provideTracker for a new value on every get(). Nothing is
 * cached in this class.
 */
public final class ProvideTrackerFactory implements DaggerFactory {
  private final ServiceModule serviceModule;

  public ProvideTrackerFactory(ServiceModule serviceModule) {
    this.serviceModule = serviceModule;
  }

  @Override
  public Tracker get() {
    return createTabCount(serviceModule);
  }

  public static ProvideTrackerFactory create(ServiceModule serviceModule) {
    return new ProvideTrackerFactory(serviceModule);
  }

  public static Tracker createTabCount(ServiceModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTracker());
  }
}
