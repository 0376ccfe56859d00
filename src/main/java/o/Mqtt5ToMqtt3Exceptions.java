/*
 * Translates exceptions raised with MQTT 5 messages into their MQTT 3 counterparts, so callers see
 * version 3 error types. The general entry points filter by type and delegate down to
 * toMqtt3Exception, which picks the matching MQTT 3 class from the message type.
 */
package o;

import com.hivemq.client.mqtt.exceptions.MqttSessionExpiredException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3ConnAckException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3DisconnectException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3MessageException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3PubAckException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3PubRecException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3SubAckException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3UnsubAckException;
import com.hivemq.client.mqtt.mqtt5.exceptions.Mqtt5MessageException;

public final class Mqtt5ToMqtt3Exceptions {

    /**
     * Function form of convert, usable wherever a io.reactivex.functions.Function is expected.
     */
    private static final io.reactivex.functions.Function<Throwable, Throwable> CONVERTER = Mqtt5ToMqtt3Exceptions::convert;

    public static Throwable convert(Throwable throwable) {
        // Only unchecked exceptions can be converted; checked exceptions and Errors are returned
        // unchanged.
        if (throwable instanceof RuntimeException) {
            return convert((RuntimeException) throwable);
        }
        return throwable;
    }

    public static RuntimeException convert(RuntimeException runtimeException) {
        if (runtimeException instanceof Mqtt5MessageException) {
            return toMqtt3Exception((Mqtt5MessageException) runtimeException);
        }
        // A session-expired error is rebuilt only when its cause is an MQTT 5 message exception;
        // the outer message is kept and the cause is replaced by its MQTT 3 form, while any other
        // cause leaves the original object as it is.
        if (runtimeException instanceof MqttSessionExpiredException) {
            Throwable cause = runtimeException.getCause();
            if (cause instanceof Mqtt5MessageException) {
                return new MqttSessionExpiredException(runtimeException.getMessage(),
                        toMqtt3Exception((Mqtt5MessageException) cause));
            }
        }
        // Anything not matched above is returned as the same instance.
        return runtimeException;
    }

    public static Mqtt3MessageException toMqtt3Exception(Mqtt5MessageException mqtt5MessageException) {
        final com.hivemq.client.mqtt.mqtt5.message.Mqtt5Message mqtt5Message = mqtt5MessageException.getMqttMessage();
        final String message = mqtt5MessageException.getMessage();
        final Throwable cause = mqtt5MessageException.getCause();
        // The message type selects the MQTT 3 exception; CONNACK and SUBACK also wrap the message
        // in an MQTT 3 view, while the other kinds carry only the text and the cause.
        switch (mqtt5Message.getType()) {
            case CONNACK:
                // The cast needs the message to be the library's internal CONNACK class; any other
                // class throws ClassCastException here.
                return new Mqtt3ConnAckException(com.hivemq.client.internal.mqtt.message.connect.connack.mqtt3.Mqtt3ConnAckView.of(
                        (com.hivemq.client.internal.mqtt.message.connect.connack.MqttConnAck) mqtt5Message),
                        message,
                        cause
                );
            case DISCONNECT:
                return new Mqtt3DisconnectException(message, cause);
            case PUBACK:
                return new Mqtt3PubAckException(message, cause);
            case PUBREC:
                return new Mqtt3PubRecException(message, cause);
            case SUBACK:
                return new Mqtt3SubAckException(com.hivemq.client.internal.mqtt.message.subscribe.suback.mqtt3.Mqtt3SubAckView.of(
                        (com.hivemq.client.internal.mqtt.message.subscribe.suback.MqttSubAck) mqtt5Message),
                        message,
                        cause
                );
            case UNSUBACK:
                return new Mqtt3UnsubAckException(message, cause);
            default:
                // A message type not listed above has no mapping, so it fails with an unchecked
                // exception instead of returning null.
                throw new IllegalStateException();
        }
    }
}
