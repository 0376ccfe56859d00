/*
 * Immutable holder pairing a colour int with float offset and position values, all fixed at
 * construction.
 */
package o;

public class GradientStop {
    public final int color;
    public final float offset;
    public final float position;

    public GradientStop(int color2, float offset2, float position2) {
        this.color = color2;
        this.offset = offset2;
        this.position = position2;
    }
}
