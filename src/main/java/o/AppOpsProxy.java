/*
 * Immutable holder of one AppOpsManagerCompat$Api29Impl, built through Builder. The impl stays
 * null unless setImpl is called before build.
 */
package o;

public final class AppOpsProxy {

  static {
    // Builds and discards one instance when the class loads.
    new AppOpsProxy.Builder().build();
  }

  private final AppOpsManagerCompat$Api29Impl impl;

  AppOpsProxy(AppOpsManagerCompat$Api29Impl impl) {
    this.impl = impl;
  }

  public static AppOpsProxy.Builder builder() {
    return new AppOpsProxy.Builder();
  }

  public AppOpsManagerCompat$Api29Impl getImpl() {
    return this.impl;
  }

  public static final class Builder {

    private AppOpsManagerCompat$Api29Impl impl = null;

    Builder() {
    }

    public AppOpsProxy build() {
      return new AppOpsProxy(this.impl);
    }

    public AppOpsProxy.Builder setImpl(AppOpsManagerCompat$Api29Impl impl) {
      this.impl = impl;
      return this;
    }
  }
}
