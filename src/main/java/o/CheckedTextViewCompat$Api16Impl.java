package o;

/**
 * Joins getButtonTintList and interpolateValue and adds no methods.
 */
public interface CheckedTextViewCompat$Api16Impl extends getButtonTintList, interpolateValue {
}
