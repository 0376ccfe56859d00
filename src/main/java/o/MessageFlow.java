package o;

/**
 * An incoming publish flow as o/HandlerKt counts it (HiveMQ's MqttIncomingPublishFlow, which the
 * served client keeps package-private): a flow that acknowledges by hand owes one acknowledgement
 * for each message above QoS 0 handed to it (addPendingAck) until it gives it (acknowledge, told
 * whether that was the message's last one owed).
 */
abstract class MessageFlow {
    final boolean manualAck;

    MessageFlow(boolean manualAck) {
        this.manualAck = manualAck;
    }

    abstract void addPendingAck();

    abstract void acknowledge(boolean last);
}
