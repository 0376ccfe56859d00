package app;

/**
 * Marker type that BeginCondition extends; it calls no member of it.
 */
public interface MqttType {
}
