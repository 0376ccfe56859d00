package o;

/**
 * The listener of a stories request, named only as a type (o/RequestConfig).
 */
public interface RequestListener {
}
