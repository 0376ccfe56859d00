/*
 * Holds polynomials over a GaloisField as coefficient arrays, highest degree first, and provides
 * the add, multiply, shift-and-scale and long-division steps that Reed-Solomon encoding needs.
 * Because the constructor strips leading zeros, getDegree and isZero only need the array's length
 * and first entry. Each operation returns a new polynomial that uses this polynomial's field.
 */
package app;

/**
 * A polynomial over an app.GaloisField, coefficients from the highest degree down, with no leading
 * zeros (the zero polynomial is {0}); what app.ReedSolomonEncoder multiplies and divides.
 */
public final class GaloisPolynomial {
    private final GaloisField field;
    private final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        // The scan stops one short of the end, so an all-zero array keeps a single 0. For example,
        // {0,0,5,1} becomes {5,1}, of degree 1.
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        if (first == 0) {
            // With no leading zeros, the caller's array is kept as it is, so later writes to that
            // array change this polynomial.
            this.coefficients = coefficients;
        } else {
            this.coefficients = new int[coefficients.length - first];
            System.arraycopy(coefficients, first, this.coefficients, 0, this.coefficients.length);
        }
    }

    public int[] getCoefficients() {
        return coefficients;
    }

    int getDegree() {
        return coefficients.length - 1;
    }

    boolean isZero() {
        return coefficients[0] == 0;
    }

    int getCoefficient(int degree) {
        // Indexes from the end, so degree 0 is the last entry.
        return coefficients[coefficients.length - 1 - degree];
    }

    GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sum = new int[larger.length];
        // The shorter array lines up with the tail of the longer one. For example, {1,2,3} plus
        // {4,5} copies the 1 and then XORs the rest, giving {1,6,6}.
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = GaloisField.addOrSubtract(smaller[i - lengthDiff], larger[i]);
        }
        return new GaloisPolynomial(field, sum);
    }

    public GaloisPolynomial multiply(GaloisPolynomial other) {
        if (isZero() || other.isZero()) {
            return new GaloisPolynomial(field, new int[] { 0 });
        }
        int[] a = coefficients;
        int[] b = other.coefficients;
        // The product's degree is the sum of the two degrees, and each pair's field product is
        // XORed into slot i+j.
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < b.length; j++) {
                product[i + j] = GaloisField.addOrSubtract(product[i + j], field.multiply(a[i], b[j]));
            }
        }
        return new GaloisPolynomial(field, product);
    }

    public GaloisPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (coefficient == 0) {
            return new GaloisPolynomial(field, new int[] { 0 });
        }
        // The extra slots stay 0, which shifts every coefficient up by degree powers.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPolynomial(field, product);
    }

    /** Returns {quotient, remainder}. */
    public GaloisPolynomial[] divide(GaloisPolynomial other) {
        if (other.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        GaloisPolynomial quotient = new GaloisPolynomial(field, new int[] { 0 });
        GaloisPolynomial remainder = this;
        // The divisor's leading coefficient is inverted once and reused at every step; a zero
        // divisor was rejected just before this.
        int inverseLeading = field.inverse(other.getCoefficient(other.getDegree()));
        // Each pass cancels the remainder's leading term, so its degree drops until it is below
        // the divisor's or the remainder is zero.
        while (remainder.getDegree() >= other.getDegree() && !remainder.isZero()) {
            int degreeDifference = remainder.getDegree() - other.getDegree();
            int scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseLeading);
            quotient = quotient.addOrSubtract(new GaloisPolynomial(field, new int[] { 1 }).multiplyByMonomial(degreeDifference, scale));
            remainder = remainder.addOrSubtract(other.multiplyByMonomial(degreeDifference, scale));
        }
        return new GaloisPolynomial[] { quotient, remainder };
    }
}
