package o;

/**
 * The handler that TypedRegistry keeps for a resource class; no member of it is called.
 */
public interface ResourceHandler<Z> {
}
