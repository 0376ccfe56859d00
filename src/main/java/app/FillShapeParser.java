/*
 * Reads one Lottie fill-shape JSON object, field by field, from a streaming reader and builds a
 * ShapeFill from it. Each known key is matched by its index in NAMES. Colour and opacity are
 * parsed through ValueParser using the composition, and any unknown key is skipped together with
 * its value. After the loop, a missing opacity and the fill rule are resolved, and then the
 * ShapeFill is constructed.
 */
package app;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.Collections;

public class FillShapeParser {
    /**
     * The order of these keys fixes the case numbers in the switch in parse, so reordering them
     * changes which field each key fills.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

    public static ShapeFill parse(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatableIntegerValue opacity = null;
        String name = null;
        AnimatableColorValue color = null;
        // These are the values used when a key is absent: fill rule 1, fill disabled, not hidden,
        // and a null name and colour.
        int fillTypeInt = 1;
        boolean fillEnabled = false;
        boolean hidden = false;
        // The reader must already be inside the object; the loop ends at the object's closing
        // brace without consuming it.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = ValueParser.parseColor(reader, composition);
                    break;
                case 2:
                    opacity = ValueParser.parseInteger(reader, composition);
                    break;
                case 3:
                    fillEnabled = reader.nextBoolean();
                    break;
                case 4:
                    fillTypeInt = reader.nextInt();
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        // Opacity defaults to a single keyframe of 100 when absent.
        if (opacity == null) {
            opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(Integer.valueOf(100))));
        }
        // Only the value 1 gives WINDING; any other number, such as 0 or 2, gives EVEN_ODD.
        Path.FillType fillType = fillTypeInt == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
        return new ShapeFill(name, fillEnabled, fillType, color, opacity, hidden);
    }
}
