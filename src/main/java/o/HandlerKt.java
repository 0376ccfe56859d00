/*
 * Counts, for one received publish, how many manually acknowledging flows still owe an
 * acknowledgement. That count decides which release is the final one.
 */
package o;

import com.hivemq.client.internal.mqtt.message.publish.MqttStatefulPublish;
import com.hivemq.client.internal.util.collections.HandleList;
import com.hivemq.client.mqtt.datatypes.MqttQos;

class HandlerKt
extends HandleList {
    boolean found;
    /**
     * Goes up once per counted flow in process and down once per release. For example, two manual
     * flows at QoS 1 give 2; the first release leaves 1 and the second leaves 0.
     */
    private int pendingCount;
    long timestamp;
    final MqttStatefulPublish tree;

    HandlerKt(MqttStatefulPublish tree) {
        this.tree = tree;
    }

    public HandleList.Handle<MessageFlow> process(MessageFlow flow) {
        // Above QoS 0, every manually acknowledging flow has to acknowledge the message.
        if (this.tree.stateless().getQos() != MqttQos.AT_MOST_ONCE && flow.manualAck) {
            this.pendingCount = 1 + this.pendingCount;
            flow.addPendingAck();
        }
        return super.add(flow);
    }

    boolean isIdle() {
        return this.pendingCount == 0;
    }

    /**
     * Call only for a flow that process counted. The flow is told true only by the release that
     * brings the count to zero.
     */
    void release(MessageFlow flow) {
        this.pendingCount = -1 + this.pendingCount;
        flow.acknowledge(this.pendingCount == 0);
    }

    /**
     * Untyped entry point used by HandleList callers, which routes every add through the counting
     * in process.
     */
    @Override
    public HandleList.Handle add(Object object) {
        return this.process((MessageFlow) object);
    }
}
