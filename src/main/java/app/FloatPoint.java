/*
 * Holds an x and y float pair compared by value. hashCode is 31 times the bit pattern of x plus
 * that of y, and toString gives text such as (1.5,-2.0).
 */
package app;

public class FloatPoint {
    private float x;
    private float y;

    public final boolean equals(Object obj) {
        return (obj instanceof FloatPoint) && this.x == ((FloatPoint) obj).x && this.y == ((FloatPoint) obj).y;
    }

    public final int hashCode() {
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        sb.append(this.x);
        sb.append(',');
        sb.append(this.y);
        sb.append(')');
        return sb.toString();
    }
}
