package o;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** A point of a motion path (Lottie's path value parser), read by o.PointParser; stateless, so one instance serves all. */
public final class ElementParser implements ScaledValueParser<PointF> {
    public static final ElementParser INSTANCE = new ElementParser();

    private ElementParser() {
    }

    @Override
    public PointF readValue(JsonReader jsonReader, float scale) throws IOException {
        return PointParser.parsePoint(jsonReader, scale);
    }
}
