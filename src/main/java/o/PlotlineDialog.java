/*
 * Shows flow content in a full-screen dialog. create builds the dialog, stores the flow data and
 * listener, asks ElementViewFactory for the modal view and passes it to addContent, which places
 * it in the layout's LinearLayout with the layout's background color and, when a corner radius is
 * set, top-rounded corners. The constructor registers a cancel listener that holds this dialog,
 * and notifyCancelled forwards to the event listener with the flow id.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import common.DimensionUtils;
import core.ElementViewFactory;
import core.FlowData;
import core.FlowEvents;
import core.R;

public class PlotlineDialog extends Dialog {
    public FlowData data;
    public FlowEvents.EventListener2 listener;

    public void setData(FlowData data) {
        this.data = data;
    }

    public void setListener(FlowEvents.EventListener2 listener) {
        this.listener = listener;
    }

    private void notifyListener() {
        FlowEvents.EventListener2 eventListener2 = this.listener;
        if (eventListener2 != null) {
            // Only the flow id is passed; the remaining arguments are null, false and true.
            eventListener2.onEvent(this.data.id, null, null, null, null, false, true);
        }
    }

    public static PlotlineDialog create(Activity activity, FlowData data, FlowEvents.EventListener2 listener) {
        PlotlineDialog dialog = new PlotlineDialog(activity);
        dialog.setData(data);
        dialog.setListener(listener);
        // The factory returns the view after the dialog is built, so a null view drops the dialog
        // and the caller gets null and must check for it.
        View view = ElementViewFactory.createModalView(activity, data, listener);
        if (view == null) {
            return null;
        }
        dialog.addContent(view);

        return dialog;
    }

    /**
     * Any exception from dismiss is caught, and only its stack trace is printed.
     */
    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addContent(View view) {
        // The id must exist in the content view inflated by the constructor, and data must be set
        // before this call or the dialog is dismissed instead.
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_dialog_layout);
        if (this.data != null) {
            if (StringChecks.isNotEmpty(this.data.layout.backgroundColor)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and nothing here catches it.
                layout.setBackgroundColor(Color.parseColor(this.data.layout.backgroundColor));
            }
            // A zero radius keeps the flat background color. A nonzero radius with a color replaces
            // it with the rounded drawable.
            if (this.data.layout.cornerRadius != 0 && StringChecks.isNotEmpty(this.data.layout.backgroundColor)) {
                float px = DimensionUtils.dpToPx(this.data.layout.cornerRadius);
                // Only the top corners are rounded
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{px, px, px, px, 0.0f, 0.0f, 0.0f, 0.0f}, null, null));
                shapeDrawable.getPaint().setColor(Color.parseColor(this.data.layout.backgroundColor));
                layout.setBackground(shapeDrawable);
            }
            layout.addView(view);
        } else {
            dismissSafely();
        }
    }

    public PlotlineDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The layout is inflated with a null parent and attached only through setContentView.
        setContentView(LayoutInflater.from(context).inflate(R.layout.plotline_full_page_dialog, null));
        setOnCancelListener(new PlotlineCancelListener(this));
        getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation;
    }

    /**
     * Static entry point that lets a separate cancel listener reach the private notifyListener.
     */
    public static void notifyCancelled(PlotlineDialog dialog) {
        dialog.notifyListener();
    }
}
