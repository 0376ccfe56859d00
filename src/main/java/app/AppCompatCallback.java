/*
 * Holds the views of a text dialog's binding as final fields that the constructor sets once. It
 * also holds the @Bindable view model, which the subclass stores through setViewModel. The five
 * views come after ViewDataBinding's own three constructor arguments.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

/**
 * Binding base of a text dialog (app/SimpleTextBinding): its title and message, its positive,
 * secondary and tertiary buttons, and the dialog's TextViewModel.
 */
public abstract class AppCompatCallback extends ViewDataBinding {
    public final D11TextView titleText;
    public final D11TextView messageText;
    public final D11TextView tertiaryButton;
    public final D11TextView positiveButton;
    public final D11TextView secondaryButton;
    @Bindable
    protected TextViewModel mViewModel;

    protected AppCompatCallback(Object bindingComponent, View root, int localFieldCount, D11TextView titleText,
            D11TextView messageText, D11TextView tertiaryButton, D11TextView positiveButton, D11TextView secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.tertiaryButton = tertiaryButton;
        this.positiveButton = positiveButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setViewModel(TextViewModel viewModel);
}
