/*
 * Keeps the consumer-side node of a linked queue, giving a plain store, a plain read and a
 * volatile read through Unsafe at a field offset looked up once when the class loads; subclasses
 * choose which read fits each access.
 */
package o;

abstract class ConsumerNodeHolder<E> extends BaseLinkedQueue<E> {
    // Offset of consumerNode, used for volatile reads through Unsafe.
    private static final long C_NODE_OFFSET;
    private LinkedQueueNode<E> consumerNode;

    static {
        long fieldOffset;
        fieldOffset = UnsafeAccess.fieldOffset(ConsumerNodeHolder.class, "consumerNode");
        C_NODE_OFFSET = fieldOffset;
    }

    final void spConsumerNode(LinkedQueueNode<E> node) {
        this.consumerNode = node;
    }

    final LinkedQueueNode<E> lvConsumerNode() {
        return (LinkedQueueNode) UnsafeAccess.UNSAFE.getObjectVolatile(this, C_NODE_OFFSET);
    }

    final LinkedQueueNode<E> lpConsumerNode() {
        return this.consumerNode;
    }
}
