package o;

public abstract class ObjectCodec {
    /**
     * Built once when the class loads and shared by every serialize call.
     */
    private static final Serializer codec = Serializer.builder().configureWith(EncoderConfig.CONFIG).build();

    private ObjectCodec() {
    }

    public abstract Output getOutput();

    public static byte[] serialize(Object value) {
        return codec.encode(value);
    }
}
