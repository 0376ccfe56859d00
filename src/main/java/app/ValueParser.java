/*
 * Reads a shape's animatable colour and integer values from Lottie JSON. Each method hands the
 * reader and the composition to KeyframeParsing.parseAll together with the matching Lottie element
 * parser, then wraps what it returns in the animatable value type.
 */
package app;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import o.KeyframeParsing;

/** A shape's animatable colour and integer values (Lottie keeps these readers to its package), read through o.KeyframeParsing. */
final class ValueParser {
    private ValueParser() {
    }

    static AnimatableColorValue parseColor(JsonReader reader, LottieComposition composition) throws IOException {
        // Any IOException raised while parsing the JSON passes straight to the caller.
        return new AnimatableColorValue(KeyframeParsing.parseAll(reader, composition, 1f, ColorParser.INSTANCE::parse, false));
    }

    static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableIntegerValue(KeyframeParsing.parseAll(reader, composition, 1f, IntegerParser.INSTANCE::parse, false));
    }
}
