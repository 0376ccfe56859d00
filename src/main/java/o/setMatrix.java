package o;

/**
 * The transform that PanYProvider applies; named only as a parameter type (PanYProvider).
 */
public interface setMatrix {
}
