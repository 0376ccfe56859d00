package o;

/**
 * Inherits all members from MqttDisconnectedContext and declares none itself.
 */
public interface SplashScreen$OnExitAnimationListener extends MqttDisconnectedContext {
}
