package o;

/**
 * Describes one kind of primitive array to an array pool: its tag, length, size of an element and
 * how to make one.
 */
public interface ArrayPoolAdapter<T> {
    String getTag();

    int getArrayLength(Object array);

    Object newArray(int length);

    int getElementSizeInBytes();
}
