package o;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The binding adapters that the bindings of o/ call as BindingAdapters: visibility and the shimmer
 * placeholder.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * Shows the view for true and hides it (GONE) for false and null.
     */
    public static void bindVisible(View view, Boolean visible) {
        ViewBindingAdapters.setVisible(view, visible);
    }

    public static void setVisible(View view, Boolean visible) {
        ViewBindingAdapters.setVisible(view, visible);
    }

    /**
     * Runs the shimmer while the placeholder is shown.
     */
    public static void bindShimmer(ShimmerFrameLayout layout, boolean shimmering) {
        ViewBindingAdapters.setShimmerActive(layout, shimmering);
    }

    /**
     * A click anywhere on an empty state runs the view model's lambda.
     */
    public static void setEmptyStateClick(View view, Function0<Unit> onClick) {
        ClickBindingAdapters.setOnClick(view, onClick);
    }

    public static void setVisibility(View view, Boolean visible) {
        ViewBindingAdapters.setVisibility(view, visible);
    }

    public static void setOnClick(View view, Function0<Unit> onClick) {
        ClickBindingAdapters.setOnClick(view, onClick);
    }
}
