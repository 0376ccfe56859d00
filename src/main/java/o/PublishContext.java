package o;

/** A read-only list of ints by index (o/IntArrayWrapper holds one over an array). */
public interface PublishContext {
    int size();

    int get(int index);
}
