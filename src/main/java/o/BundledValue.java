package o;

/** A value kept in a Bundle under field keys (o.PercentValue): the base of the rating values. */
public abstract class BundledValue implements BundleConvertible {
}
