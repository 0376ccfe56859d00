package o;

/**
 * Maps chart values to pixels.
 */
public interface ChartTransformer {
}
