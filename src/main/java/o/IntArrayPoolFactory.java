/*
 * Lets an array pool handle int arrays: it reports an array's length, allocates new zero-filled
 * arrays, names the pool, and gives each element's size as 32 / 8 = 4 bytes.
 */
package o;

public final class IntArrayPoolFactory implements ArrayPoolAdapter<int[]> {
    @Override
    public int getArrayLength(Object obj) {
        return IntArrayPoolFactory.lengthOf((int[]) obj);
    }

    @Override
    public Object newArray(int i) {
        return IntArrayPoolFactory.allocate(i);
    }

    public static int lengthOf(int[] iArr) {
        return iArr.length;
    }

    public static int[] allocate(int i) {
        return new int[i];
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }

    @Override
    public int getElementSizeInBytes() {
        return Integer.SIZE / 8;
    }
}
