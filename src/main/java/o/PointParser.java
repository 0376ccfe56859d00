/*
 * Reads colors, points and single floats from animation JSON through a streaming JsonReader,
 * scaling point coordinates by the given factor. parsePoint accepts three shapes: a bare x,y pair
 * inside an array the caller has already opened, an array of its own, or an object with x and y
 * keys. parseList relies on the first shape by opening each inner array itself.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PointParser {

  private static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

  /**
   * Components are read as fractions and scaled to 0–255 by truncation, so 0.5 becomes 127. Values
   * after the third are skipped, and alpha is always 255.
   */
  static int parseColor(JsonReader reader) throws IOException {
    reader.beginArray();
    int r = (int) (reader.nextDouble() * 255);
    int g = (int) (reader.nextDouble() * 255);
    int b = (int) (reader.nextDouble() * 255);
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    return Color.argb(255, r, g, b);
  }

  static List<PointF> parseList(JsonReader reader, float scale) throws IOException {
    List<PointF> points = new ArrayList<>();

    reader.beginArray();
    // Stops at the first element that is not an array. Each inner array is opened here, so
    // parsePoint sees a NUMBER and takes the bare-pair path.
    while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      points.add(parsePoint(reader, scale));
      reader.endArray();
    }
    reader.endArray();

    return points;
  }

  static PointF parsePoint(JsonReader reader, float scale) throws IOException {
    JsonReader.Token token = reader.peek();
    switch (token) {
      case NUMBER:
        return parseNumberPoint(reader, scale);
      case BEGIN_ARRAY:
        return parseArrayPoint(reader, scale);
      case BEGIN_OBJECT:
        return parseObjectPoint(reader, scale);
      default:
        throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
    }
  }

  /**
   * Leaves the enclosing array open; the caller must call endArray after this returns.
   */
  private static PointF parseNumberPoint(JsonReader reader, float scale) throws IOException {
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    while (reader.hasNext()) {
      reader.skipValue();
    }
    return new PointF(x * scale, y * scale);
  }

  private static PointF parseArrayPoint(JsonReader reader, float scale) throws IOException {
    reader.beginArray();
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    while (reader.peek() != JsonReader.Token.END_ARRAY) {
      reader.skipValue();
    }
    reader.endArray();
    return new PointF(x * scale, y * scale);
  }

  private static PointF parseObjectPoint(JsonReader reader, float scale) throws IOException {
    // A missing key leaves its coordinate at 0 before scaling. Example: {"x":[2,9],"y":3} with
    // scale 2 gives (4, 6).
    float x = 0;
    float y = 0;

    reader.beginObject();
    while (reader.hasNext()) {
      // selectName returns the index into POINT_NAMES, or -1 for any other key, whose name and
      // value are then skipped.
      switch (reader.selectName(POINT_NAMES)) {
        case 0:
          x = parseFloat(reader);
          break;
        case 1:
          y = parseFloat(reader);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    return new PointF(x * scale, y * scale);
  }

  public static float parseFloat(JsonReader reader) throws IOException {
    JsonReader.Token token = reader.peek();
    switch (token) {
      case NUMBER:
        return (float) reader.nextDouble();
      // An array yields its first number, and its remaining values are skipped.
      case BEGIN_ARRAY:
        reader.beginArray();
        float val = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
        return val;
      default:
        throw new IllegalArgumentException("Unknown value for token of type " + token);
    }
  }
}
