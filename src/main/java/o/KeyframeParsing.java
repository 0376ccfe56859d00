package o;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an animatable property's keyframes (Lottie keeps its keyframe parsers to its package). A
 * keyframe has its start frame "t", start and end values "s"/"e", the easing's control points
 * "o"/"i", the hold flag "h" and, on a path, its tangents "to"/"ti".
 */
public final class KeyframeParsing {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k");
    private static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");
    private static final Interpolator LINEAR = new LinearInterpolator();
    /** Control points are kept between -100 and 100, as the easing curves allow. */
    private static final float MAX_CP_VALUE = 100;

    private KeyframeParsing() {
    }

    /**
     * One keyframe: a keyframe object when animated, else a static value. A multi-dimensional
     * value's control points are read as given for the whole value.
     */
    public static <T> Keyframe<T> parse(JsonReader reader, LottieComposition composition, float scale, ScaledValueParser<T> parser, boolean animated, boolean multiDimensional) throws IOException {
        if (!animated) {
            return new Keyframe<>(parser.readValue(reader, scale));
        }
        float startFrame = 0;
        T startValue = null;
        T endValue = null;
        PointF cp1 = null;
        PointF cp2 = null;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = parser.readValue(reader, scale);
                    break;
                case 2:
                    endValue = parser.readValue(reader, scale);
                    break;
                case 3:
                    cp1 = PointParser.parsePoint(reader, 1f);
                    break;
                case 4:
                    cp2 = PointParser.parsePoint(reader, 1f);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = PointParser.parsePoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = PointParser.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        Interpolator interpolator = LINEAR;
        if (hold) {
            endValue = startValue;
        } else if (cp1 != null && cp2 != null) {
            interpolator = PathInterpolatorCompat.create(clamp(cp1.x, -1f, 1f), clamp(cp1.y, -MAX_CP_VALUE, MAX_CP_VALUE),
                    clamp(cp2.x, -1f, 1f), clamp(cp2.y, -MAX_CP_VALUE, MAX_CP_VALUE));
        }
        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    /**
     * A property's keyframes: a static value, or under "k" one value or a list of keyframes, each
     * ending where the next one starts.
     */
    public static <T> List<Keyframe<T>> parseAll(JsonReader reader, LottieComposition composition, float scale, ScaledValueParser<T> parser, boolean multiDimensional) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(NAMES) == 0) {
                if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                    reader.beginArray();
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                        // A static value written as an array of numbers, such as a colour.
                        keyframes.add(parse(reader, composition, scale, parser, false, multiDimensional));
                    } else {
                        while (reader.hasNext()) {
                            keyframes.add(parse(reader, composition, scale, parser, true, multiDimensional));
                        }
                    }
                    reader.endArray();
                } else {
                    keyframes.add(parse(reader, composition, scale, parser, false, multiDimensional));
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        setEndFrames(keyframes);
        return keyframes;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * A keyframe ends at the next one's start, and takes its start value as its end value when it
     * has none. A last keyframe with no values only marks the end, so it is dropped.
     */
    private static <T> void setEndFrames(List<Keyframe<T>> keyframes) {
        int size = keyframes.size();
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
            }
        }
        if (size > 1) {
            Keyframe<T> last = keyframes.get(size - 1);
            if (last.startValue == null || last.endValue == null) {
                keyframes.remove(last);
            }
        }
    }
}
