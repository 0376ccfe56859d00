package o;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

/** Builds the views of Plotline's stories: a title's text in its style, and a story's own view from its layout. */
public final class ViewBuilder {
    private ViewBuilder() {
    }

    /** Sets the text, centred when the element's alignment is CENTER, in the style's "color" and "fontSize" (sp). */
    public static void bindText(Context context, LayoutElement element, JSONObject style, TextView view, String text) {
        view.setText(text);
        view.setGravity("CENTER".equals(element.alignment) ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        if (style == null) {
            return;
        }
        if (style.has("color")) {
            view.setTextColor(Color.parseColor(style.optString("color")));
        }
        if (style.has("fontSize")) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) style.optDouble("fontSize"));
        }
    }

    /** The layout's view: a BUTTON reports a click to the listener, TEXT shows its text, others stack their children; null for nothing. */
    public static View createView(Activity activity, WidgetData data, WidgetCallbacks.EventListener listener) {
        return data.layout == null ? null : build(activity, data.id, data.layout, listener);
    }

    private static View build(Activity activity, String id, LayoutElement element, WidgetCallbacks.EventListener listener) {
        if (element.type.equals("BUTTON")) {
            Button button = new Button(activity);
            String label = element.text != null ? element.text : element.action != null ? element.action.label : "";
            button.setText(label);
            button.setOnClickListener(v -> listener.onEvent("click", element.action != null ? element.action.value : null,
                    id, label, null, false, false));
            return button;
        }
        if (element.type.equals("TEXT")) {
            TextView text = new TextView(activity);
            bindText(activity, element, null, text, element.text);
            return text;
        }
        if (element.children.isEmpty()) {
            return null;
        }
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        for (LayoutElement child : element.children) {
            View view = build(activity, id, child, listener);
            if (view != null) {
                column.addView(view);
            }
        }
        return column;
    }
}
