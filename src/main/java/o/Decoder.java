package o;

/**
 * Reads single values. beginStructure hands the elements of a structure to a CompositeDecoder.
 */
public interface Decoder {
    public EmojiSpan getKind();

    public String decodeString();

    public char decodeChar();

    public CompositeDecoder beginStructure(closeDrawers descriptor);

    public boolean decodeBoolean();

    public long decodeLong();

    public int decodeInt();

    public boolean decodeNotNullMark();

    public short decodeShort();

    public double decodeDouble();

    public Decoder decodeInline(closeDrawers descriptor);

    public byte decodeByte();

    public float decodeFloat();

    public int decodeEnum(closeDrawers descriptor);

    public Void decodeNull();

    public <T> T decodeSerializableValue(hasOpaqueBackground<? extends T> deserializer);

    public static final class DefaultImpls {
        /**
         * The default passes this decoder back to the deserializer, which then reads its own
         * values through it.
         */
        public static <T> T decodeSerializableValue(Decoder decoder, hasOpaqueBackground<? extends T> deserializer) {
            return deserializer.deserialize(decoder);
        }
    }
}
