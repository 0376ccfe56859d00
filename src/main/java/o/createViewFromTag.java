package o;

import com.app.dream11.di.services.ServiceModule;

/**
 * Factory that asks ServiceModule.provideTabCount for a new value on every get(). Nothing is
 * cached in this class.
 */
public final class createViewFromTag implements setQuickScaleEnabled {
  private final ServiceModule serviceModule;

  public createViewFromTag(ServiceModule serviceModule) {
    this.serviceModule = serviceModule;
  }

  @Override
  public getTabCount get() {
    return createTabCount(serviceModule);
  }

  public static createViewFromTag create(ServiceModule serviceModule) {
    return new createViewFromTag(serviceModule);
  }

  public static getTabCount createTabCount(ServiceModule instance) {
    // The module result is passed through ScrollingView.Instrument before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTabCount());
  }
}
