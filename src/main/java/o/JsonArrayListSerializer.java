/*
 * Encodes and decodes a JsonArray as a list of JSON elements, using the built-in list serializer
 * over JsonElement's serializer. The nested descriptor passes every descriptor query to that list
 * serializer's descriptor, except the serial name, which it fixes to the JsonArray name.
 * deserialize and serialize go to the static decode and encode. Those first pass the decoder or
 * encoder through JsonFormatCheck.Instrument and then hand it to the list serializer.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

/**
 * Serializes JsonArray as a list through the JSON element serializer. The
 * descriptor reports the JsonArray serial name.
 */
public final class JsonArrayListSerializer implements KSerializer {
    /**
     * The single shared instance; because the constructor is private, this field is the only way
     * to get one.
     */
    public static final JsonArrayListSerializer INSTANCE = new JsonArrayListSerializer();
    /**
     * Taken from the nested descriptor's INSTANCE, so every JsonArrayListSerializer reports the
     * same descriptor object.
     */
    private static final SerialDescriptor DESCRIPTOR = JsonArrayDescriptor.INSTANCE;

    private JsonArrayListSerializer() {
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return decode(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Any value that is not a JsonArray fails the cast.
        encode(encoder, (JsonArray) value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Returns the same object on every call, so its serial name is always the constant
        // JsonArray name.
        return DESCRIPTOR;
    }

    public static void encode(Encoder encoder, JsonArray value) {
        // Both null checks run before Instrument and before anything is written to the encoder.
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Runs on the encoder before any list element is written; the list serializer only sees
        // the encoder after this call.
        JsonFormatCheck.Instrument(encoder);
        BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer()).serialize(encoder, value);
    }

    public static JsonArray decode(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Same order as encode: the decoder goes through Instrument before any element is read.
        JsonFormatCheck.Instrument(decoder);
        // The decoded list is wrapped in a new JsonArray.
        return new JsonArray((List) BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer()).deserialize(decoder));
    }

    static final class JsonArrayDescriptor implements SerialDescriptor {
        public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
        private static final String SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
        private final SerialDescriptor delegate;

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public boolean isNullable() {
            return this.delegate.isNullable();
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public int getElementsCount() {
            return this.delegate.getElementsCount();
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public String getElementName(int i) {
            return this.delegate.getElementName(i);
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public SerialKind getKind() {
            return this.delegate.getKind();
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public List<Annotation> getAnnotations() {
            return this.delegate.getAnnotations();
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public SerialDescriptor getElementDescriptor(int i) {
            return this.delegate.getElementDescriptor(i);
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public List<Annotation> getElementAnnotations(int i) {
            return this.delegate.getElementAnnotations(i);
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public boolean isInline() {
            return this.delegate.isInline();
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public boolean isElementOptional(int i) {
            return this.delegate.isElementOptional(i);
        }

        private JsonArrayDescriptor() {
            // Built once per descriptor; since only INSTANCE exists, the list descriptor is
            // fetched a single time and shared.
            this.delegate = BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer()).getDescriptor();
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public String getSerialName() {
            // The only answer not taken from delegate, so formats see the JsonArray name in place
            // of the list's own name.
            return SERIAL_NAME;
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public int getElementIndex(String str) {
            // A null name is rejected here before the delegate is consulted.
            Intrinsics.checkNotNullParameter(str, "name");
            return this.delegate.getElementIndex(str);
        }
    }
}
