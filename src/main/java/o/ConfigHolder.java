/*
 * Process-wide holder for one checkArgumentNonnegative config, created lazily. The config stays
 * null until setConfig is called.
 */
package o;

public class ConfigHolder {
  private checkArgumentNonnegative config;

  private static ConfigHolder instance;

  public static ConfigHolder getInstance() {
    // Checking and creating under the class lock makes concurrent first callers share one
    // instance.
    synchronized (ConfigHolder.class) {
      if (instance == null) {
        instance = new ConfigHolder();
      }
      return instance;
    }
  }

  private ConfigHolder() {}

  public checkArgumentNonnegative getConfig() {
    return config;
  }

  public void setConfig(checkArgumentNonnegative config) {
    this.config = config;
  }
}
