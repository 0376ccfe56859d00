/*
 * Push-notification template view that passes a fixed small single-line message layout to
 * BaseTemplateView along with the given renderer.
 */
package o;

import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class PushTemplateView
extends BaseTemplateView {
    public PushTemplateView(Context context, TemplateRenderer templateRenderer) {
        super(context, templateRenderer, R.layout.content_view_small_single_line_msg);
        // The checks must come after super, so the superclass receives a null context or renderer
        // before these checks throw.
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNull((Object)templateRenderer, "renderer");
    }
}
