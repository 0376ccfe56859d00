/*
 * Reads one float from a JSON reader through PointParser.parseFloat and multiplies it by scale, so
 * 2.5 with scale 2 gives 5.0. readValue exposes this as a ScaledValueParser.
 */
package app;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FloatValueParser implements o.ScaledValueParser {
    public static final FloatValueParser INSTANCE = new FloatValueParser();

    @Override
    public Object readValue(JsonReader jsonReader, float scale) throws IOException {
        return parseFloat(jsonReader, scale);
    }

    private FloatValueParser() {
    }

    public Float parseFloat(JsonReader jsonReader, float scale) throws IOException {
        return Float.valueOf(o.PointParser.parseFloat(jsonReader) * scale);
    }
}
