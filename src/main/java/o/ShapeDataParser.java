/*
 * Reads one Lottie shape path from JSON and turns its vertex list plus per-vertex tangent offsets
 * into a start point and a chain of cubic curves. The shared INSTANCE is reached through
 * readValue, which passes the scale factor down to every point read. The object may be enclosed in
 * an array, whose brackets are consumed around it.
 */
package o;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;

public class ShapeDataParser implements ScaledValueParser
{
    /**
     * Key order fixes the selectName indices: 0 is the closed flag c, 1 vertices v, 2 in-tangents
     * i, and 3 out-tangents o.
     */
    private static final JsonReader.Options KEY_NAMES;
    public static final ShapeDataParser INSTANCE;
    
    @Override
    public Object readValue(final JsonReader jsonReader, final float n) throws IOException {
        return this.parse(jsonReader, n);
    }
    
    private ShapeDataParser() {
    }
    
    public ShapeData parse(final JsonReader jsonReader, final float n) throws IOException {
        if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            jsonReader.beginArray();
        }
        jsonReader.beginObject();
        List<PointF> outTangents = null;
        boolean b = false;
        List<PointF> vertices = null;
        List<PointF> inTangents = null;
        while (jsonReader.hasNext()) {
            final int nameIndex = jsonReader.selectName(ShapeDataParser.KEY_NAMES);
            if (nameIndex != 0) {
                if (nameIndex != 1) {
                    if (nameIndex != 2) {
                        if (nameIndex != 3) {
                            // Unknown keys are skipped together with their values so that the
                            // reader stays aligned on the next name.
                            jsonReader.skipName();
                            jsonReader.skipValue();
                        }
                        else {
                            outTangents = PointParser.parseList(jsonReader, n);
                        }
                    }
                    else {
                        inTangents = PointParser.parseList(jsonReader, n);
                    }
                }
                else {
                    vertices = PointParser.parseList(jsonReader, n);
                }
            }
            else {
                b = jsonReader.nextBoolean();
            }
        }
        jsonReader.endObject();
        if (jsonReader.peek() == JsonReader.Token.END_ARRAY) {
            jsonReader.endArray();
        }
        // All three lists must be present or parsing fails; an empty vertex list yields an open
        // shape at the origin with no curves, whatever c says.
        if (vertices != null && inTangents != null && outTangents != null) {
            if (vertices.isEmpty()) {
                return new ShapeData(new PointF(), false, Collections.emptyList());
            }
            final int size = vertices.size();
            final PointF point = vertices.get(0);
            final ArrayList list = new ArrayList(size);
            // Tangents are offsets from their vertex: the segment from vertex i-1 to i uses
            // vertex[i-1] + out[i-1] and vertex[i] + in[i] as control points, so vertex (0,0) with
            // out (10,0) gives control (10,0). Both tangent lists must be at least as long as the
            // vertex list.
            for (int i = 1; i < size; ++i) {
                final PointF point2 = vertices.get(i);
                final int n2 = i - 1;
                final PointF point3 = vertices.get(n2);
                final PointF point4 = outTangents.get(n2);
                final PointF point5 = inTangents.get(i);
                list.add(new CubicCurveData(MiscUtils.addPoints(point3, point4), MiscUtils.addPoints(point2, point5), point2));
            }
            // A closed shape gets one more segment from the last vertex back to the first, so 3
            // vertices give 2 curves when open and 3 when closed.
            if (b) {
                final PointF point6 = vertices.get(0);
                final int n3 = size - 1;
                final PointF point7 = vertices.get(n3);
                final PointF point8 = outTangents.get(n3);
                final PointF point9 = inTangents.get(0);
                list.add(new CubicCurveData(MiscUtils.addPoints(point7, point8), MiscUtils.addPoints(point6, point9), point6));
            }
            return new ShapeData(point, b, (List<CubicCurveData>)list);
        }
        throw new IllegalArgumentException("Shape data was missing information.");
    }
    
    static {
        KEY_NAMES = JsonReader.Options.of("c", "v", "i", "o");
        INSTANCE = new ShapeDataParser();
    }
}
