package shared;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * kotlinx.serialization's serializer of primitive arrays (internal there) under the names
 * shared/UnsignedLongArrayCodec implements: made with its element's serializer, it describes the
 * array as a list of that element; a subclass makes, measures, builds, reads and writes its arrays.
 */
public abstract class BaseCodec {
    private final SerialDescriptor descriptor;

    protected BaseCodec(KSerializer<?> elementSerializer) {
        this.descriptor = SerialDescriptorsKt.listSerialDescriptor(elementSerializer.getDescriptor());
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public abstract Object emptyValue();

    public abstract int sizeOf(Object array);

    public abstract Object builderOf(Object array);

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex);

    public abstract void writeContent(CompositeEncoder encoder, Object content, int size);
}
