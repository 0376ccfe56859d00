package o;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public final class BigIntegerDivision {
    static {
        // Parsed once when the class loads; the value is not kept.
        new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
    }

    /**
     * Quotient at scale 0, e.g. 7/2 gives 4 with HALF_UP, 3 with FLOOR; a zero q throws.
     */
    public static BigInteger divideRounded(BigInteger p, BigInteger q, RoundingMode mode) {
        return new BigDecimal(p).divide(new BigDecimal(q), 0, mode).toBigIntegerExact();
    }
}
