package o;

/**
 * Named only as a type, with no member called (the first argument of setKeyAttribute.apply).
 */
public interface Transition$$ExternalSyntheticLambda2 {
}
