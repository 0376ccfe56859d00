package app;

/**
 * Carries a value for its holder.
 */
public interface Carrier {
}
