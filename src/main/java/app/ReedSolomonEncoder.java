/*
 * Computes Reed-Solomon error-correction symbols over a GaloisField and writes them into the tail
 * of the caller's array. Generator polynomials are built step by step and cached by degree, so
 * later calls reuse earlier work.
 */
package app;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {
    private final GaloisField field;
    private final List<GaloisPolynomial> cachedGenerators;

    public ReedSolomonEncoder(GaloisField field) {
        this.field = field;
        this.cachedGenerators = new ArrayList<>();
        this.cachedGenerators.add(new GaloisPolynomial(field, new int[] { 1 }));
    }

    /**
     * Index 0 holds the constant 1. Each degree d is the degree d-1 generator multiplied by the
     * linear factor with coefficients 1 and exp(d-1+base). Asking for degree 2 on a fresh encoder
     * builds degrees 1 and 2 in turn.
     */
    private GaloisPolynomial getGenerator(int degree) {
        if (degree >= this.cachedGenerators.size()) {
            GaloisPolynomial lastGenerator = this.cachedGenerators.get(this.cachedGenerators.size() - 1);
            for (int d = this.cachedGenerators.size(); d <= degree; d++) {
                GaloisField f = this.field;
                GaloisPolynomial nextGenerator = lastGenerator.multiply(
                        new GaloisPolynomial(f, new int[] { 1, f.exp((d - 1) + f.getGeneratorBase()) }));
                this.cachedGenerators.add(nextGenerator);
                lastGenerator = nextGenerator;
            }
        }
        return this.cachedGenerators.get(degree);
    }

    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        GaloisPolynomial generator = getGenerator(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        GaloisPolynomial info = new GaloisPolynomial(this.field, infoCoefficients);
        // Shifts the data up by ecBytes places, so the remainder of the division fills exactly the
        // low ecBytes places.
        info = info.multiplyByMonomial(ecBytes, 1);
        GaloisPolynomial remainder = info.divide(generator)[1];
        int[] coefficients = remainder.getCoefficients();
        // The remainder has fewer than ecBytes coefficients when its leading terms are zero. For
        // example, 2 coefficients with ecBytes 4 write 2 zeros before them.
        int numZeroCoefficients = ecBytes - coefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
    }
}
