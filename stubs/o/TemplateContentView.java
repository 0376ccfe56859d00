// Stand-in for the push templates library's content view (the library is not served).
/*
 * The remote view (o.PushTemplateView and o.RoundRectTemplateRenderer extend it) of a template's
 * layout, with a line of text set into its title view.
 */
package o;

import android.content.Context;
import android.text.Html;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public class TemplateContentView {
    protected final TemplateRenderer renderer;
    private final RemoteViews remoteView;

    public TemplateContentView(Context context, int layoutId, TemplateRenderer renderer) {
        this.renderer = renderer;
        this.remoteView = new RemoteViews(context.getPackageName(), layoutId);
    }

    public RemoteViews getRemoteView() {
        return remoteView;
    }

    /** Shows the text (HTML allowed) on the layout's title line; nothing when there is none. */
    public void setContent(String text) {
        if (text != null && !text.isEmpty()) {
            remoteView.setTextViewText(R.id.title, Html.fromHtml(text));
        }
    }
}
