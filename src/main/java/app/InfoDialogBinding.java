/*
 * An abstract data-binding holder for the info dialog's layout. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding and keeps each child view in a
 * final field for the dialog to fill and wire up.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the info dialog's layout (app.InfoDialog): its title, message, subtitle,
 * icon, primary action, secondary text and close button.
 */
public abstract class InfoDialogBinding extends ViewDataBinding {
    public final TextView actionText;

    /**
     * Typed only as View, so only View methods such as click listeners are available on it without
     * a cast.
     */
    public final View closeButton;

    public final AppCompatImageView icon;

    public final TextView message;

    public final TextView secondaryText;

    public final TextView subtitle;

    public final TextView title;

    protected InfoDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView actionText, View closeButton,
            AppCompatImageView icon, TextView message, TextView secondaryText, TextView subtitle, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.closeButton = closeButton;
        this.icon = icon;
        this.message = message;
        this.secondaryText = secondaryText;
        this.subtitle = subtitle;
        this.title = title;
    }
}
