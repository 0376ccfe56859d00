package o;

/**
 * The stories SDK's init settings a request is made with, named only as a type (o/RequestConfig).
 */
public interface InitSettings {
}
