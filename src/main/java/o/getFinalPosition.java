package o;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializes getDampingRatio as a list through the element serializer from addDrawerListener. The
 * descriptor reports the JsonArray serial name.
 */
public final class getFinalPosition implements dispatchTransformedGenericPointerEvent {
    public static final getFinalPosition INSTANCE = new getFinalPosition();
    /**
     * Reads the nested INSTANCE, so the nested class is initialised first.
     */
    private static final closeDrawers DESCRIPTOR = JsonArrayDescriptor.INSTANCE;

    private getFinalPosition() {
    }

    @Override
    public Object deserialize(getDrawerTitle decoder) {
        return decode(decoder);
    }

    @Override
    public void serialize(isDrawerView encoder, Object value) {
        // Any value that is not a getDampingRatio fails the cast.
        encode(encoder, (getDampingRatio) value);
    }

    @Override
    public closeDrawers getDescriptor() {
        return DESCRIPTOR;
    }

    public static void encode(isDrawerView encoder, getDampingRatio value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hasEmojiGlyph.Instrument(encoder);
        addDrawerListener.InstrumentAction(handleOnKeyDown.valueOf).serialize(encoder, value);
    }

    public static getDampingRatio decode(getDrawerTitle decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hasEmojiGlyph.Instrument(decoder);
        // The decoded list is wrapped in a new getDampingRatio.
        return new getDampingRatio((List) addDrawerListener.InstrumentAction(handleOnKeyDown.valueOf).deserialize(decoder));
    }

    /**
     * Copies every property of the list serializer's descriptor except the serial name. It
     * therefore has the shape of a list but is named as a JSON array.
     */
    static final class JsonArrayDescriptor implements closeDrawers {
        public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
        private static final String SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
        private final closeDrawers delegate;

        @Override // o.closeDrawers
        public boolean ah$b() {
            return this.delegate.ah$b();
        }

        @Override // o.closeDrawers
        public int $values() {
            return this.delegate.$values();
        }

        @Override // o.closeDrawers
        public String $values(int i) {
            return this.delegate.$values(i);
        }

        @Override // o.closeDrawers
        public dispatchOnDrawerClosed Instrument() {
            return this.delegate.Instrument();
        }

        @Override // o.closeDrawers
        public List<Annotation> InstrumentAction() {
            return this.delegate.InstrumentAction();
        }

        @Override // o.closeDrawers
        public closeDrawers InstrumentAction(int i) {
            return this.delegate.InstrumentAction(i);
        }

        @Override // o.closeDrawers
        public List<Annotation> valueOf(int i) {
            return this.delegate.valueOf(i);
        }

        @Override // o.closeDrawers
        public boolean values() {
            return this.delegate.values();
        }

        @Override // o.closeDrawers
        public boolean values(int i) {
            return this.delegate.values(i);
        }

        private JsonArrayDescriptor() {
            // The delegate is fixed at construction, so the list serializer must be obtainable
            // when this class loads.
            this.delegate = addDrawerListener.InstrumentAction(handleOnKeyDown.valueOf).getDescriptor();
        }

        @Override // o.closeDrawers
        public String valueOf() {
            return SERIAL_NAME;
        }

        @Override // o.closeDrawers
        public int InstrumentAction(String str) {
            Intrinsics.checkNotNullParameter(str, "name");
            return this.delegate.InstrumentAction(str);
        }
    }
}
