package o;

import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * Small text-only layout with the msg view removed.
 */
public final class RoundRectTemplateRenderer extends TemplateContentView {
    public RoundRectTemplateRenderer(Context context, TemplateRenderer renderer) {
        super(context, R.layout.cv_small_text_only, renderer);
        // 8 is View.GONE, so msg takes no space.
        getRemoteView().setViewVisibility(R.id.msg, 8);
        setContent(renderer.ak$a());
    }
}
