/*
 * Decodes a collection by filling a mutable builder from a composite decoder and then turning the
 * builder into the result. merge picks a builder, either from the previous value through toBuilder
 * or a fresh one, and records its current size as an index offset. It then reads elements in one
 * of two ways: all at once after reading the size, when the decoder decodes sequentially, or one
 * at a time by element index until -1. Subclasses supply builder creation, sizing, capacity
 * checks, element reading and the final conversion.
 */
package o;

import java.util.Iterator;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public abstract class AbstractCollectionSerializer<Element, Collection, Builder>
implements KSerializer<Collection> {
    private AbstractCollectionSerializer() {
    }

    public AbstractCollectionSerializer(byte marker) {
        this();
    }

    @Override
    public Collection deserialize(Decoder decoder) {
        // Passing null as previous means deserialize always starts from a fresh builder.
        return this.merge(decoder, null);
    }

    protected abstract Builder builder();

    protected abstract int builderSize(Builder builder);

    protected abstract Iterator<Element> collectionIterator(Collection collection);

    protected abstract int collectionSize(Collection collection);

    protected abstract void readAll(CompositeDecoder decoder, Builder builder, int startIndex, int size);

    protected abstract void readElement(CompositeDecoder decoder, int index, Builder builder, boolean checkIndex);

    public final Collection merge(Decoder decoder, Collection previous) {
        Object builder;
        // A fresh builder is also used when previous is non-null but toBuilder returns null for
        // it.
        if (previous == null || (builder = this.toBuilder(previous)) == null) {
            builder = this.builder();
        }
        // Decoded indices are shifted by this offset so elements already taken from previous are
        // kept. For example, with a previous collection of 3 elements, decoder index 0 is stored
        // at 3.
        int startIndex = this.builderSize((Builder) builder);
        CompositeDecoder compositeDecoder = decoder.beginStructure(this.getDescriptor());
        if (!compositeDecoder.decodeSequentially()) {
            while (true) {
                int index = compositeDecoder.decodeElementIndex(this.getDescriptor());
                // -1 marks that no elements remain, which ends the loop.
                if (index == -1) {
                    break;
                }
                // Mask 8 makes the bridge pass checkIndex as true, whatever the false given here.
                AbstractCollectionSerializer.readElement$default(this, compositeDecoder, startIndex + index, builder, false, 8, null);
            }
        } else {
            // On the sequential path the size is read once and checked against the builder's
            // capacity before readAll runs.
            this.readAll(compositeDecoder, (Builder) builder, startIndex, this.readSize(compositeDecoder, (Builder) builder));
        }
        // The structure is closed before the builder is converted, on both paths.
        compositeDecoder.endStructure(this.getDescriptor());
        return this.toResult((Builder) builder);
    }

    private final int readSize(CompositeDecoder compositeDecoder, Builder builder) {
        int size = compositeDecoder.decodeCollectionSize(this.getDescriptor());
        this.checkCapacity(builder, size);
        return size;
    }

    // Default-argument bridge: bit 8 of the mask makes checkIndex true.
    public static void readElement$default(AbstractCollectionSerializer serializer, CompositeDecoder decoder, int index, Object builder, boolean checkIndex, int mask, Object marker) {
        // A non-null marker always throws, so callers must pass null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: readElement");
        }
        serializer.readElement(decoder, index, builder, (mask & 8) != 0 ? true : checkIndex);
    }

    protected abstract Builder toBuilder(Collection collection);

    protected abstract void checkCapacity(Builder builder, int size);

    protected abstract Collection toResult(Builder builder);
}
