package o;

/**
 * How a shape's corner is drawn (Material's corner treatment, o/ArcSegment rounds it): Instrument
 * draws the corner into the path for the corner's angle, the interpolation and the radius. The
 * base draws none.
 */
public abstract class CornerTreatment {
    public void Instrument(ArcShapePath path, float angle, float interpolation, float radius) {
    }
}
