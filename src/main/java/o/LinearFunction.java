/*
 * Models a straight line in one of three immutable forms: a sloped line y = slope * x + intercept,
 * a vertical line x = c, or a NaN marker. The static factories reject non-finite inputs. Builder
 * fixes one point, and through then picks the form based on the slope it is given.
 */
package o;

public abstract class LinearFunction {
    public static final class Builder {
        private final double x0;
        private final double y0;

        Builder(double x, double y, byte marker) {
            this(x, y);
        }

        private Builder(double x, double y) {
            this.x0 = x;
            this.y0 = y;
        }

        /**
         * A NaN slope is rejected. An infinite slope gives the vertical line at x0. A finite slope
         * gives intercept y0 - x0 * slope; for example, point (2, 5) with slope 3 gives y = 3x -
         * 1.
         */
        public LinearFunction through(double slope) {
            common.Preconditions.checkArgument(!Double.isNaN(slope));
            if (java.lang.Double.isFinite(slope)) {
                double intercept = this.y0 - this.x0 * slope;
                return new Sloped(slope, intercept);
            }
            return new Vertical(this.x0);
        }
    }

    /**
     * Shared singleton: notANumber always returns this same object.
     */
    static final class NotANumber extends LinearFunction {
        static final NotANumber INSTANCE = new NotANumber();

        private NotANumber() {
        }

        @Override
        public String toString() {
            return "NaN";
        }
    }

    static final class Sloped extends LinearFunction {
        final double intercept;
        final double slope;

        Sloped(double slope, double intercept) {
            this.slope = slope;
            this.intercept = intercept;
        }

        @Override
        public String toString() {
            // %g prints six significant digits, so a slope of 3 shows as 3.00000.
            return String.format("y = %g * x + %g", this.slope, this.intercept);
        }
    }

    static final class Vertical extends LinearFunction {
        final double x;

        Vertical(double x) {
            this.x = x;
        }

        @Override
        public String toString() {
            return String.format("x = %g", this.x);
        }
    }

    public static LinearFunction notANumber() {
        return NotANumber.INSTANCE;
    }

    /**
     * A constant is stored as a sloped line with slope 0.
     */
    public static LinearFunction constant(double y) {
        common.Preconditions.checkArgument(java.lang.Double.isFinite(y));
        return new Sloped(0.0d, y);
    }

    public static LinearFunction vertical(double x) {
        common.Preconditions.checkArgument(java.lang.Double.isFinite(x));
        return new Vertical(x);
    }

    public static Builder builder(double x, double y) {
        common.Preconditions.checkArgument(java.lang.Double.isFinite(x) && java.lang.Double.isFinite(y));
        return new Builder(x, y, (byte) 0);
    }
}
