/*
 * Each nested converter is a stateless singleton that reads the whole body as a string and parses
 * it with the boxed type's valueOf. A body that does not parse raises an unchecked
 * NumberFormatException from valueOf. The Character converter instead throws IOException when the
 * body is not exactly one character long.
 */
package app;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Reads a plain-text response body as a String or a scalar ({@link PrimitiveConverterFactory}).
 */
final class ScalarResponseConverters {
    private ScalarResponseConverters() {
    }

    static final class StringConverter implements Converter<ResponseBody, String> {
        /**
         * One shared instance per type is enough, because no converter keeps any state between
         * calls.
         */
        static final StringConverter INSTANCE = new StringConverter();

        @Override
        public String convert(ResponseBody value) throws IOException {
            // string() reads the whole body and closes it, decoding with the Content-Type charset
            // or UTF-8 by default. The body cannot be read a second time.
            return value.string();
        }
    }

    static final class BooleanConverter implements Converter<ResponseBody, Boolean> {
        static final BooleanConverter INSTANCE = new BooleanConverter();

        @Override
        public Boolean convert(ResponseBody value) throws IOException {
            // Boolean.valueOf never throws. "true" in any letter case gives true, and any other
            // text, even "true\n" or an empty body, gives false.
            return Boolean.valueOf(value.string());
        }
    }

    static final class ByteConverter implements Converter<ResponseBody, Byte> {
        static final ByteConverter INSTANCE = new ByteConverter();

        @Override
        public Byte convert(ResponseBody value) throws IOException {
            // A byte holds -128 to 127, so a body of "200" throws NumberFormatException.
            return Byte.valueOf(value.string());
        }
    }

    static final class CharacterConverter implements Converter<ResponseBody, Character> {
        static final CharacterConverter INSTANCE = new CharacterConverter();

        @Override
        public Character convert(ResponseBody value) throws IOException {
            String body = value.string();
            // Length counts UTF-16 units, so both an empty body and a single character outside the
            // BMP, which takes two units, are rejected.
            if (body.length() != 1) {
                throw new IOException("Expected body of length 1 for Character conversion but was " + body.length());
            }
            return body.charAt(0);
        }
    }

    static final class DoubleConverter implements Converter<ResponseBody, Double> {
        static final DoubleConverter INSTANCE = new DoubleConverter();

        @Override
        public Double convert(ResponseBody value) throws IOException {
            // Double.valueOf trims surrounding white space, so "1.5\n" gives 1.5. It also accepts
            // "NaN" and "Infinity".
            return Double.valueOf(value.string());
        }
    }

    static final class FloatConverter implements Converter<ResponseBody, Float> {
        static final FloatConverter INSTANCE = new FloatConverter();

        @Override
        public Float convert(ResponseBody value) throws IOException {
            return Float.valueOf(value.string());
        }
    }

    static final class IntegerConverter implements Converter<ResponseBody, Integer> {
        static final IntegerConverter INSTANCE = new IntegerConverter();

        @Override
        public Integer convert(ResponseBody value) throws IOException {
            // Integer.valueOf does not trim, so "42\n" throws NumberFormatException, as does any
            // value outside the int range.
            return Integer.valueOf(value.string());
        }
    }

    static final class LongConverter implements Converter<ResponseBody, Long> {
        static final LongConverter INSTANCE = new LongConverter();

        @Override
        public Long convert(ResponseBody value) throws IOException {
            return Long.valueOf(value.string());
        }
    }

    static final class ShortConverter implements Converter<ResponseBody, Short> {
        static final ShortConverter INSTANCE = new ShortConverter();

        @Override
        public Short convert(ResponseBody value) throws IOException {
            // A short holds -32768 to 32767, so "40000" throws NumberFormatException.
            return Short.valueOf(value.string());
        }
    }
}
