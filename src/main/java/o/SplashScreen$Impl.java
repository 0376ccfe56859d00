package o;

public interface SplashScreen$Impl {
  /**
   * Shared constant, evaluated once when this interface is first initialized.
   */
  AccessibilityManagerCompat$TouchExplorationStateChangeListenerWrapper INSTANCE = requestStop.values();
}
