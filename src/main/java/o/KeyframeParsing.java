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
 * Reads an animatable property's value (Lottie keeps its keyframe parser to its package): a static
 * value, or under "k" one value or a list of keyframes, each with its start frame "t", start and end
 * values "s"/"e", the easing's control points "o"/"i" and the hold flag "h". Each keyframe ends
 * where the next one starts.
 */
public final class KeyframeParsing {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k");
    private static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h");
    private static final Interpolator LINEAR = new LinearInterpolator();
    /** Control points are kept between -100 and 100, as the easing curves allow. */
    private static final float MAX_CP_VALUE = 100;

    private KeyframeParsing() {
    }

    /**
     * multiDimensional reads each control point as given for the whole value; discrete keeps
     * every keyframe's start value until the next one (a hold).
     */
    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale, getPosition<T> parser, boolean multiDimensional, boolean discrete) throws IOException {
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
                        keyframes.add(new Keyframe<>(parser.readValue(reader, scale)));
                    } else {
                        while (reader.hasNext()) {
                            keyframes.add(parseKeyframe(reader, composition, scale, parser, discrete));
                        }
                    }
                    reader.endArray();
                } else {
                    keyframes.add(new Keyframe<>(parser.readValue(reader, scale)));
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        setEndFrames(keyframes);
        return keyframes;
    }

    private static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition, float scale, getPosition<T> parser, boolean discrete) throws IOException {
        float startFrame = 0;
        T startValue = null;
        T endValue = null;
        PointF cp1 = null;
        PointF cp2 = null;
        boolean hold = discrete;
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
                    hold = hold || reader.nextInt() == 1;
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
        return new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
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
