package o;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The click binding adapter that the bindings of o/ call with a view model's click lambda.
 */
public final class ClickBindingAdapters {
    private ClickBindingAdapters() {
    }

    /**
     * A click on the view runs the lambda; a null lambda leaves the view with no click listener.
     */
    public static void setOnClick(View view, Function0<Unit> onClick) {
        if (onClick == null) {
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(v -> onClick.invoke());
        }
    }
}
