/*
 * Supplies the circular reaction placeholder drawable from app resources; the same resource is
 * used whatever reaction is passed, and the result goes through Checks.checkNotNull before being
 * returned.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.app.dream11Pro.R;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderDrawables {
    public static final Drawable getPlaceholderDrawable(Reaction item, Context context) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.drawable_reaction_place_holder_circle);
        Checks.checkNotNull(drawable);
        return drawable;
    }
}
