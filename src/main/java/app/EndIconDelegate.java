/*
 * Base for behaviours bound to a TextInputLayout's end icon. The constructor captures the layout,
 * its context, the end-icon button found by id, and a mode number, and subclasses must implement
 * initialize. The default hooks accept every mode, ignore visibility changes and report the icon
 * as not visible.
 */
package app;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate {
    final int endIconMode;
    protected TextInputLayout textInputLayout;
    Context context;
    CheckableImageButton endIconView;

    public abstract void initialize();

    public boolean isSupportedMode(int i) {
        return true;
    }

    public void onVisibilityChanged(boolean z) {
    }

    public boolean isEndIconVisible() {
        return false;
    }

    protected EndIconDelegate(TextInputLayout textInputLayout, int i) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        // findViewById returns null when the layout has no child with this id.
        this.endIconView = textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        this.endIconMode = i;
    }
}
