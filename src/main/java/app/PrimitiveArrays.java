/*
 * Wraps each kind of primitive array in a list of the matching element kind, with one static
 * factory per type from byte through boolean. Each factory constructs the matching ArrayList-named
 * class around the given array and casts it to its declared return type. Whether the wrapper
 * copies the array or reads through to it is up to those classes.
 */
package app;

import o.TextViewCompat$Api16Impl;
import o.TextViewCompat$Api23Impl;
import o.TextViewCompat$Api26Impl;
import o.TextViewKt$addTextChangedListener$textWatcher$1;
import o.TextViewKt$doBeforeTextChanged$$inlined$addTextChangedListener$default$1;
import o.TintableImageSourceView;

public final class PrimitiveArrays {
    public static final TextViewCompat$Api23Impl asByteList(byte[] array) {
        return (TextViewCompat$Api23Impl) new ByteArrayList(array);
    }

    public static final TextViewCompat$Api26Impl asCharList(char[] array) {
        return (TextViewCompat$Api26Impl) new CharArrayList(array);
    }

    public static final TintableImageSourceView asShortList(short[] array) {
        return (TintableImageSourceView) new ShortArrayList(array);
    }

    public static final TextViewKt$addTextChangedListener$textWatcher$1 asIntList(int[] array) {
        return (TextViewKt$addTextChangedListener$textWatcher$1) new IntArrayList(array);
    }

    public static final TextViewKt$doBeforeTextChanged$$inlined$addTextChangedListener$default$1 asLongList(long[] array) {
        return (TextViewKt$doBeforeTextChanged$$inlined$addTextChangedListener$default$1) new LongArrayList(array);
    }

    public static final FloatList asFloatList(float[] array) {
        return (FloatList) new FloatArrayList(array);
    }

    public static final DoubleList asDoubleList(double[] array) {
        return (DoubleList) new DoubleArrayList(array);
    }

    public static final TextViewCompat$Api16Impl asBooleanList(boolean[] array) {
        return (TextViewCompat$Api16Impl) new BooleanArrayList(array);
    }
}
