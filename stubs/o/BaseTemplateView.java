// Stand-in for the push templates library's small content view (the library is not served).
/*
 * The given layout (o.PushTemplateView extends it) with the template's title and message.
 */
package o;

import android.content.Context;
import android.text.Html;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public class BaseTemplateView extends TemplateContentView {
    public BaseTemplateView(Context context, TemplateRenderer renderer, int layoutId) {
        super(context, layoutId, renderer);
        setContent(renderer.ICustomTabsCallback$Stub());
        String message = renderer.ak$a();
        if (message != null && !message.isEmpty()) {
            getRemoteView().setTextViewText(R.id.msg, Html.fromHtml(message));
        }
    }
}
