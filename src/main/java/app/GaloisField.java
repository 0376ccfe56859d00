/*
 * Builds exp and log tables for GF(size), which turn multiplication, inversion and logs into
 * lookups; addition and subtraction are both XOR. The exp table must be filled before the log
 * table is derived from it, which is why the constructor runs the two loops in that order.
 */
package app;

/**
 * A Galois field GF(size) for app.ReedSolomonEncoder: exp and log tables built from a primitive
 * polynomial, with the generator base that the encoder's generators start from.
 */
public final class GaloisField {
    private final int[] expTable;
    private final int[] logTable;
    private final int size;
    private final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Each step doubles x, and once x reaches size the primitive is XORed in and masked back
        // into range. For example, with size 16 and primitive 19, 8 doubles to 16, and 16 XOR 19
        // gives 3.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // The loop stops at size-2, so logTable[0] is never set; log and inverse reject 0 before
        // reading it.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
    }

    static int addOrSubtract(int a, int b) {
        return a ^ b;
    }

    public int exp(int a) {
        return expTable[a];
    }

    int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return logTable[a];
    }

    int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[a] - 1];
    }

    int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Adds the two logs modulo size-1, the length of the cycle of nonzero powers; a zero
        // operand is handled first because it has no log.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int getGeneratorBase() {
        return generatorBase;
    }
}
