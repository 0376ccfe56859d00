/*
 * Contract for reading one V from the JSON reader's current position, applying a float scale.
 */
package o;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ScaledValueParser<V> {
    V readValue(JsonReader jsonReader, float scale) throws IOException;
}
