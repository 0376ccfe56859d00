/*
 * Reads one Lottie shape-group JSON object into a ShapeGroup with a name, a hidden flag and child
 * items. Each child is parsed by ContentModelParser. The reader must already be inside the object,
 * and the loop stops at its end without consuming it.
 */
package o;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ShapeGroupParser {
    /**
     * selectName returns the index in this list: 0 for name, 1 for hidden, 2 for items; any other
     * key gives -1 and its value is skipped.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it");

    static ShapeGroup parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        List<ContentModel> items = new ArrayList<>();
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentModel newItem = ContentModelParser.parse(reader, composition);
                        // Items the parser returns as null are left out, so the list can be
                        // shorter than the JSON array.
                        if (newItem != null) {
                            items.add(newItem);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
            }
        }
        // Missing keys leave name null, hidden false and items empty.
        return new ShapeGroup(name, items, hidden);
    }
}
