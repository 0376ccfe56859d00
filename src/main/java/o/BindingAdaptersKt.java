package o;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import common.AnimationEndListener;

/** The chat list bands' binding adapters, under the name their bindings call. */
public final class BindingAdaptersKt {
    private BindingAdaptersKt() {
    }

    public static void setVisible(View view, Boolean visible) {
        common.BindingAdaptersKt.setVisibility(view, visible);
    }

    /** Sets the text's font resource; 0 (no font yet) leaves the typeface as it is. */
    public static void setFont(TextView view, int fontRes) {
        if (fontRes != 0) {
            view.setTypeface(ResourcesCompat.getFont(view.getContext(), fontRes));
        }
    }

    /**
     * Plays the animation resource on the view and tells the listener when it ends; while it is to be
     * cleared, the view's animation is cleared instead (as common.BindingAdapters.setAnimFile).
     */
    public static void setAnimation(View view, int animRes, boolean isToBeCleared, AnimationEndListener listener, Long startOffset) {
        common.BindingAdaptersKt.setAnimFile(view, animRes, isToBeCleared, listener, startOffset);
    }
}
