/*
 * Overrides Instrument to call valueOf at offset f2*f3 from angle 180, then $values over a square
 * of side 2*f2*f3.
 */
package o;

public class ArcSegment extends CornerTreatment {
    float previousValue = -1.0f;

    @Override // o.CornerTreatment
    public void Instrument(ArcShapePath path, float f, float f2, float f3) {
        path.valueOf(0.0f, f2 * f3, 180.0f, 180.0f - f);
        float f4 = f2 * 2.0f * f3;
        path.$values(0.0f, 0.0f, f4, f4, 180.0f, f);
    }
}
