/*
 * Shows a modal view built from FlowData inside a transparent dialog. It applies the layout's
 * background color and corner radius, and sends touches that land on a nested WebView straight to
 * that view. create sets the fragment and listener before addContent, which dismisses the dialog
 * when no fragment is set. The WebView's screen bounds are measured after layout and reused by
 * dispatchTouchEvent.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import common.DimensionUtils;
import core.ElementViewFactory;
import core.FlowData;
import core.FlowEvents;
import core.R;

public class WidgetDialog extends Dialog {
    public FlowData fragment;
    public FlowEvents.EventListener2 eventListener;
    public WebView webView;
    /**
     * The WebView's rectangle in screen coordinates; null until the posted measurement runs.
     */
    public RectF webViewBounds;
    public WidgetDialog(Context context) {
        super(context, R.style.plotline_dialog_transparent);
        setContentView(LayoutInflater.from(context).inflate(R.layout.plotline_dialog_layout, null));

        // The cancel listener receives this dialog instance.
        setOnCancelListener(new DialogCancelListener(this));
    }

    private void notifyEventListener() {
        if (eventListener != null) {
            // Reports the fragment id together with the boolean arguments false and true, so
            // fragment must already be set.
            eventListener.onEvent(fragment.id, null, null, null, null, false, true);
        }
    }

    public void addContent(View view) {
        LinearLayout dialogLayout = findViewById(R.id.ll_dialog_layout);
        if(fragment != null) {
            if (StringChecks.isNotEmpty(fragment.layout.backgroundColor)) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                dialogLayout.setBackgroundColor(Color.parseColor(fragment.layout.backgroundColor));
            }
            // A nonzero radius with a color replaces the plain background set above with a rounded
            // shape in the same color.
            if(fragment.layout.cornerRadius != 0 && StringChecks.isNotEmpty(fragment.layout.backgroundColor)) {
                // The radius is given in dp and converted to pixels. All eight values are equal,
                // so each corner's x and y radii are the same.
                float edgeOffset = DimensionUtils.dpToPx(fragment.layout.cornerRadius);
                float[] radii = new float[]{
                        edgeOffset, edgeOffset,
                        edgeOffset, edgeOffset,
                        edgeOffset, edgeOffset,
                        edgeOffset, edgeOffset
                };
                // A null inset rectangle yields a filled rounded rectangle.
                ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
                drawable.getPaint().setColor(Color.parseColor(fragment.layout.backgroundColor));
                dialogLayout.setBackground(drawable);
            }
            dialogLayout.addView(view);
            // Only the first WebView in a depth-first search receives forwarded touches.
            webView = findWebView(view);
            if(webView != null) {
                // Posting delays measurement until layout, when the screen position and size are
                // set.
                webView.post(() -> updateWebViewBounds());
            }
        } else {
            dismissDialog();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Touches inside the web view are forwarded to it directly
            if(webView != null && webViewBounds.contains(ev.getRawX(), ev.getRawY())) {
                return webView.dispatchTouchEvent(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setFragment(FlowData fragment) {
        this.fragment = fragment;
    }

    public void setEventListener(FlowEvents.EventListener2 eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Returns null when no modal view can be built. The dialog is returned without being shown.
     */
    public static WidgetDialog create(Activity activity, FlowData fragment, FlowEvents.EventListener2 eventListener) {
        WidgetDialog dialog = new WidgetDialog(activity);
        dialog.setFragment(fragment);
        dialog.setEventListener(eventListener);
        View content = ElementViewFactory.createModalView(activity, fragment, eventListener);
        if(content == null) {
            return null;
        }
        dialog.addContent(content);
        return dialog;
    }

    /**
     * Searches depth-first in child order and returns the first WebView found, or null.
     */
    public static WebView findWebView(View view) {
        if(view instanceof WebView) {
            return (WebView) view;
        }
        if(view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for(int i = 0; i < viewGroup.getChildCount(); i++) {
                WebView childResult = findWebView(viewGroup.getChildAt(i));
                if(childResult != null) {
                    return childResult;
                }
            }
        }
        return null;
    }

    /**
     * Dismissal errors are printed and swallowed, not thrown.
     */
    public void dismissDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateWebViewBounds() {
        try {
            int[] location = new int[2];
            webView.getLocationOnScreen(location);
            // Screen position plus size; for example, location (40, 200) and size 300x500 give
            // RectF(40, 200, 340, 700).
            webViewBounds = new RectF(location[0], location[1], location[0] + webView.getWidth(), location[1] + webView.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point that lets other classes fire the listener for a given dialog.
     */
    public static void notifyEventListenerOf(WidgetDialog dialog) {
        dialog.notifyEventListener();
    }
}
