package o;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ReaderFactory {

    static AnimatedProperty create(JsonReader reader, Composition composition) throws IOException {
        // Peeking does not consume the token, so the parser still sees the whole value.
        boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        return new AnimatedProperty(composition, KeyframeParsing.parse(reader, composition, ScaleProvider.getScale(), ElementParser.INSTANCE, isObject, false));
    }
}
