/*
 * Builds a small text-only notification view from the cv_small_text_only layout. It hides the msg
 * view, then fills content from the renderer's ak$a result.
 */
package o;

import android.content.Context;
import android.view.View;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class RoundRectTemplateRenderer extends TemplateContentView {
    public RoundRectTemplateRenderer(Context context, TemplateRenderer renderer) {
        super(context, R.layout.cv_small_text_only, renderer);
        getRemoteView().setViewVisibility(R.id.msg, View.GONE);
        setContent(renderer.ak$a());
    }
}
