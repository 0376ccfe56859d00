package o;

/**
 * Joins the encoding and decoding strategies for one type and narrows getDescriptor to return a
 * TypeDescriptor.
 */
public interface DescriptorHolder<T> extends EncodingStrategy<T>, DecodingStrategy<T> {
    @Override
    TypeDescriptor getDescriptor();
}
