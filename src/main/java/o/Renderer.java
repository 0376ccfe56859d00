package o;

import android.graphics.Point;
import kotlin.jvm.functions.Function1;

/** The click side of a view that hands on the point where it was touched (o/HintConstants). */
public final class Renderer {
    private Renderer() {
    }

    public static void dispatchClick(Function1 listener, Point point) {
        listener.invoke(point);
    }
}
