/*
 * Tints the end icon of a TextInputLayout and keeps the icon's focus, click, long-click and
 * accessibility flags in line with its listeners. A stateful tint list is resolved to one colour
 * for the combined drawable states of the layout and the icon. applyIconTint does the full setup,
 * and applyTintOnState reapplies the colour when state changes. Both listener setters finish in
 * updateClickableState.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputIconHelper {

    public static void applyIconTint(TextInputLayout inputLayout, CheckableImageButton endIconView, ColorStateList iconTintList, PorterDuff.Mode iconTintMode) {
        Drawable icon = endIconView.getDrawable();
        if (icon != null) {
            // mutate gives the icon its own state, so the tint does not change other users of the
            // same drawable.
            icon = DrawableCompat.wrap(icon).mutate();
            // A null or stateless list is applied as is; a null list clears the tint.
            if (iconTintList == null || !iconTintList.isStateful()) {
                DrawableCompat.setTintList(icon, iconTintList);
            } else {
                // The stateful list is reduced to the single colour for the merged states, falling
                // back to its default colour when no state matches.
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(iconTintList.getColorForState(mergeDrawableStates(inputLayout, endIconView), iconTintList.getDefaultColor())));
            }
            if (iconTintMode != null) {
                DrawableCompat.setTintMode(icon, iconTintMode);
            }
        }

        // wrap may return a different object, so the view is updated only when its drawable
        // actually changed.
        if (endIconView.getDrawable() != icon) {
            endIconView.setImageDrawable(icon);
        }

    }

    public static void applyTintOnState(TextInputLayout inputLayout, CheckableImageButton endIconView,
            ColorStateList iconTintList) {

        Drawable icon = endIconView.getDrawable();
        // A stateless list gives the same colour in every state, so there is nothing to recompute.
        if (endIconView.getDrawable() == null || iconTintList == null
                || !iconTintList.isStateful()) {
            return;
        }

        // Resolve the tint color for the merged layout and icon states
        int iconColor =
                iconTintList.getColorForState(
                        mergeDrawableStates(inputLayout, endIconView), iconTintList.getDefaultColor());

        // Wrap and update icon color
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTintList(icon, ColorStateList.valueOf(iconColor));
        endIconView.setImageDrawable(icon);
    }

    private static int[] mergeDrawableStates(TextInputLayout inputLayout, CheckableImageButton endIconView) {
        int[] baseState = inputLayout.getDrawableState();
        int[] endIconState = endIconView.getDrawableState();
        int baseCount = baseState.length;
        // Layout states come first and icon states follow, for example [a, b] and [c] give [a, b,
        // c].
        int[] mergedstate = new int[baseCount + endIconState.length];
        System.arraycopy(baseState, 0, mergedstate, 0, baseCount);
        System.arraycopy(endIconState, 0, mergedstate, baseCount, endIconState.length);
        return mergedstate;
    }

    static void setupIconListeners(CheckableImageButton endIconView, View.OnClickListener onIconClickListener, View.OnLongClickListener onIconLongClickListener) {
        endIconView.setOnClickListener(onIconClickListener);
        // Only the click listener is installed here; the long-click listener only feeds the flag
        // calculation.
        updateClickableState(endIconView, onIconLongClickListener);
    }

    static void setOnLongClickListenerAndUpdate(CheckableImageButton endIconView, View.OnLongClickListener onLongClickListener) {
        endIconView.setOnLongClickListener(onLongClickListener);
        updateClickableState(endIconView, onLongClickListener);
    }

    private static void updateClickableState(CheckableImageButton endIconView, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListener = ViewCompat.hasOnClickListeners(endIconView);
        boolean hasLongClickListener = onLongClickListener != null;
        // The icon is focusable if either listener exists, but clickable and pressable only with a
        // click listener.
        boolean isClickable = hasOnClickListener || hasLongClickListener;
        endIconView.setFocusable(isClickable);
        endIconView.setClickable(hasOnClickListener);
        endIconView.setPressable(hasOnClickListener);
        endIconView.setLongClickable(hasLongClickListener);
        // 1 and 2 are IMPORTANT_FOR_ACCESSIBILITY_YES and _NO, so an icon with no listeners is
        // hidden from accessibility services.
        ViewCompat.setImportantForAccessibility(endIconView, isClickable ? 1 : 2);
    }
}
