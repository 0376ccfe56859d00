/*
 * Singleton ScaledValueParser whose readValue returns the scaled, rounded Integer from parse.
 */
package o;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ScaledIntegerParser implements ScaledValueParser {
    public static final ScaledIntegerParser INSTANCE = new ScaledIntegerParser();

    private ScaledIntegerParser() {
    }

    @Override
    public Object readValue(JsonReader jsonReader, float scale) throws IOException {
        return parse(jsonReader, scale);
    }

    // Reads a number, scales it and rounds it to the nearest integer.
    public Integer parse(JsonReader jsonReader, float scale) throws IOException {
        // Example: 2.4 at scale 1.5 gives 3.6, rounded to 4; Math.round rounds halves up, so -2.5
        // becomes -2.
        return Integer.valueOf(Math.round(PointParser.parseFloat(jsonReader) * scale));
    }
}
