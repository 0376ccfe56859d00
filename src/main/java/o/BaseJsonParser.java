/*
 * Abstract Jackson JsonParser base that adds a shared empty byte array and two constructors
 * deferring to JsonParser, one of them passing a feature bit mask up.
 */
package o;

import com.fasterxml.jackson.core.JsonParser;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class BaseJsonParser extends JsonParser {
    /**
     * One zero-length array that subclasses can share instead of allocating their own.
     */
    protected static final byte[] EMPTY_BYTES = new byte[0];

    // The int and long bounds are built once here but not kept.
    static {
        BigInteger biMinInt = BigInteger.valueOf(Integer.MIN_VALUE);
        BigInteger biMaxInt = BigInteger.valueOf(Integer.MAX_VALUE);
        BigInteger biMinLong = BigInteger.valueOf(Long.MIN_VALUE);
        BigInteger biMaxLong = BigInteger.valueOf(Long.MAX_VALUE);
        new BigDecimal(biMinLong);
        new BigDecimal(biMaxLong);
        new BigDecimal(biMinInt);
        new BigDecimal(biMaxInt);
    }

    protected BaseJsonParser() {
    }

    protected BaseJsonParser(int features) {
        super(features);
    }
}
