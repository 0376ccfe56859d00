package o;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Logger;

import java.io.IOException;

/**
 * Reads one shape item of a layer or group by its type "ty": a group ("gr", o.ShapeGroupParser), a
 * fill ("fl", app.FillShapeParser) or a transform ("tr", Lottie's own parser). Other types have no
 * parser here: they are skipped and give null, which the group drops.
 */
final class ContentModelParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("ty");

    private ContentModelParser() {
    }

    static ContentModel parse(JsonReader reader, LottieComposition composition) throws IOException {
        String type = null;
        reader.beginObject();
        while (type == null && reader.hasNext()) {
            if (reader.selectName(NAMES) == 0) {
                type = reader.nextString();
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        ContentModel model = null;
        if ("gr".equals(type)) {
            model = ShapeGroupParser.parse(reader, composition);
        } else if ("fl".equals(type)) {
            model = app.FillShapeParser.parse(reader, composition);
        } else if ("tr".equals(type)) {
            model = AnimatableTransformParser.parse(reader, composition);
        } else if (type != null) {
            Logger.warning("Unknown shape type " + type);
        }
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endObject();
        return model;
    }
}
