/*
 * End-icon delegate that passes 0 to its base and, on initialize, clears the end icon's click
 * listener, drawable and content description.
 */
package o;

import app.EndIconDelegate;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconBehavior extends EndIconDelegate {
    public EndIconBehavior(TextInputLayout textInputLayout) {
        super(textInputLayout, 0);
    }

    @Override
    public void initialize() {
        textInputLayout.setEndIconOnClickListener(null);
        textInputLayout.setEndIconDrawable(null);
        textInputLayout.setEndIconContentDescription(null);
    }
}
