package o;

/** One encodation mode of the Data Matrix encoder (ZXing's Encoder, package-private in ZXing): it encodes from the context's position. */
interface ModeEncoder {
    void encode(EncodingContext context);
}
