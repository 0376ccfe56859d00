/*
 * Static checks: hasHighCode is true for MQTT 5 reason codes of 128 or more, and the other methods
 * return constants.
 */
package o;

public final class CodeChecks {
    public static boolean hasHighCode(com.hivemq.client.mqtt.mqtt5.message.Mqtt5ReasonCode coded) {
        return coded.getCode() >= 128;
    }

    public static boolean isDisabled() {
        return false;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isNever() {
        return false;
    }
}
