package o;

import android.view.View;
import android.widget.LinearLayout;

import so.plotline.insights.Modal.b_2;

/**
 * On every click, forwards the modal, button, listener and index captured at construction to
 * b_2.$values.
 */
public final class dispatchDestroyView implements View.OnClickListener {


    @Override
    public final void onClick(View view) {
        b_2.$values(this.$modal, this.$button, this.$listener, this.$index);
    }


    public dispatchDestroyView(b_2 $modal, LinearLayout $button, dispatchLowMemory $listener, Integer $index) {
        super();
        this.$modal = $modal;
        this.$button = $button;
        this.$listener = $listener;
        this.$index = $index;
    }

    public final b_2 $modal;
    public final LinearLayout $button;
    public final dispatchLowMemory  $listener;
    public final Integer $index;
}
