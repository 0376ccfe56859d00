package o;

/** The value o/ProviderBase hands its base (o/getEmptyLocaleList); named only as a type. */
public interface HandlerKt$postAtTime$runnable$1 {
}
