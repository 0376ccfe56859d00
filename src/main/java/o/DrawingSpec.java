package o;

/**
 * The settings an AbstractDrawer draws with; checked before each draw.
 */
public interface DrawingSpec {
    void validate();
}
