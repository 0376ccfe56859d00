package o;

/**
 * Named as a type by IdentityFunctionReference; no member of it is called.
 */
public interface PassThroughValue {
}
