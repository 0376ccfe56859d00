/*
 * Static helpers for protobuf-style messages: UTF-8 decoding and validation, byte-array, long and
 * boolean hashing, null checks and message merging. The file also declares list interfaces and a
 * read-only list view that converts each element on access. The static block sets up the shared
 * empty byte array.
 */
package app;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class ProtoUtil {
    /**
     * Charset.forName("UTF-8") is always available on the Java platform, so this lookup cannot
     * fail.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTE_ARRAY;

    static {
        Charset.forName("ISO-8859-1");
        EMPTY_BYTE_ARRAY = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
        CodedInputStream.newInstance(EMPTY_BYTE_ARRAY);
    }

    public interface EnumVerifier {
        boolean isValid(int number);
    }

    public static boolean isValidUtf8(byte[] byteArray) {
        return Internal.isValidUtf8(byteArray);
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    public interface EnumMapper<T extends NumberedEnum> {
        T forNumber(int number);
    }

    public static int hashCode(byte[] input) {
        return partialHash(input, 0, input.length);
    }

    /**
     * The hash is seeded with the length, and a result of 0 is mapped to 1. For an empty array the
     * seed is 0, the loop does not run, and 0 becomes 1.
     */
    static int partialHash(byte[] input, int offset, int length) {
        int hash = updateHash(length, input, offset, length);
        return hash == 0 ? 1 : hash;
    }

    public interface NumberedEnum {
        int getNumber();
    }

    /**
     * Polynomial hash with multiplier 31 over input[offset, offset+length), wrapping on int
     * overflow. For bytes {1, 2} from seed 0 it gives 0*31+1 = 1, then 1*31+2 = 33. Bytes are
     * signed, so 0xFF adds -1.
     */
    public static int updateHash(int hash, byte[] input, int offset, int length) {
        for (int index = offset; index < offset + length; index++) {
            hash = (hash * 31) + input[index];
        }
        return hash;
    }

    /**
     * Both arguments must be MessageLite or the cast throws ClassCastException. Fields of source
     * are merged over destination.
     */
    static Object combine(Object destination, Object source) {
        return ((MessageLite) destination).toBuilder().mergeFrom((MessageLite) source).buildPartial();
    }

    public interface LongList extends FreezableList<Long> { }

    public interface BooleanList extends FreezableList<Boolean> { }

    /**
     * Folds the high 32 bits onto the low 32 bits with XOR, as Long.hashCode does; for 1L << 32
     * the result is 1.
     */
    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    public interface FreezableList<E> extends List<E>, RandomAccess {
        FreezableList<E> mutableCopyWithCapacity(int size);

        void makeImmutable();

        boolean isModifiable();
    }

    /**
     * These are the same constants Boolean.hashCode returns.
     */
    public static int hashBoolean(boolean value) {
        return value ? 1231 : 1237;
    }

    public interface IntList extends FreezableList<Integer> {
        IntList mutableIntCopyWithCapacity(int capacity);

        int getInt(int index);

        void addInt(int value);
    }

    public interface DoubleList extends FreezableList<Double> { }

    public static <T> T identity(T value) {
        return value;
    }

    /**
     * The name becomes the exception message, so it should identify the argument.
     */
    public static <T> T checkNotNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name);
        }
        return reference;
    }

    public interface FloatList extends FreezableList<Float> { }

    /**
     * Each get converts the source element again and caches nothing, so changes to the source show
     * through. size follows the source. The inherited AbstractList mutators throw
     * UnsupportedOperationException.
     */
    public static class TransformedList<F, T> extends AbstractList<T> {
        private List<F> source;
        private Converter<F, T> converter;

        @Override
        public T get(int index) {
            return converter.convert(source.get(index));
        }

        @Override
        public int size() {
            return source.size();
        }

        public interface Converter<F, T> {
            T convert(F value);
        }
    }
}
