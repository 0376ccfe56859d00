/*
 * Click listener that passes its stored listener and point to Renderer.dispatchClick and ignores
 * the clicked view.
 */
package o;

import android.graphics.Point;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class HintConstants
implements View.OnClickListener {
    public final Function1 listener;
    public final Point point;

    public HintConstants(Function1 listener, Point point) {
        this.listener = listener;
        this.point = point;
    }

    @Override
    public final void onClick(View view) {
        Renderer.dispatchClick(this.listener, this.point);
    }
}
