/*
 * Parses one path keyframe from Lottie JSON and wraps it together with the composition.
 */
package o;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;

import java.io.IOException;

class ReaderFactory {

    static PathKeyframe create(JsonReader reader, LottieComposition composition) throws IOException {
        // The token is peeked, not consumed, so the keyframe parser still sees it; the result
        // tells the parser whether the entry is an object.
        boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        return new PathKeyframe(composition, KeyframeParsing.parse(reader, composition, Utils.dpScale(), ElementParser.INSTANCE, isObject, false));
    }
}
