package app;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {

    /**
     * Lets a view report a click listener while clicks do nothing.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextViewAccessibilityDelegate.noOp();
    }
}
