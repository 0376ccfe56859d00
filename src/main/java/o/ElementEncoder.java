package o;

/**
 * Writes the elements of one structure, each addressed by its descriptor and element index.
 * endStructure closes the structure.
 */
public interface ElementEncoder {
    public void encodeShortElement(closeDrawers descriptor, int index, short value);

    public void encodeIntElement(closeDrawers descriptor, int index, int value);

    public void encodeCharElement(closeDrawers descriptor, int index, char value);

    public isDrawerView encodeInlineElement(closeDrawers descriptor, int index);

    public void encodeByteElement(closeDrawers descriptor, int index, byte value);

    public void encodeStringElement(closeDrawers descriptor, int index, String value);

    public void encodeFloatElement(closeDrawers descriptor, int index, float value);

    public <T> void encodeSerializableElement(closeDrawers descriptor, int index, includeChildForAccessibility<? super T> serializer, T value);

    public void encodeDoubleElement(closeDrawers descriptor, int index, double value);

    public <T> void encodeNullableSerializableElement(closeDrawers descriptor, int index, includeChildForAccessibility<? super T> serializer, T value);

    /**
     * Decides whether elements still holding their default value are written.
     */
    public boolean shouldEncodeElementDefault(closeDrawers descriptor);

    public void endStructure(closeDrawers descriptor);

    public void encodeBooleanElement(closeDrawers descriptor, int index, boolean value);

    public void encodeLongElement(closeDrawers descriptor, int index, long value);

    public static final class DefaultImpls {
        /**
         * The default is true, so default values are always encoded unless an implementation
         * overrides this.
         */
        public static boolean shouldEncodeElementDefault(closeDrawers descriptor) {
            return true;
        }
    }
}
