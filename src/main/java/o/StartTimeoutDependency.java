package o;

/**
 * What o/StartTimeoutSupplier's StartTimeout is made with; named only as a type.
 */
public interface StartTimeoutDependency {
}
