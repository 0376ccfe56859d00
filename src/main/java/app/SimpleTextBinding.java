/*
 * Binds a layout of five text views to a TextViewModel. On the full-rebind bit 0x2, the title is
 * set from a fixed string resource and click listeners are attached. The message is rebuilt from a
 * format resource whenever the model is set through bit 0x1. The model is not observed, so changes
 * inside it show only after setViewModel or invalidateAll. Three ClickCallback ids route button
 * clicks to the model's ActionListener.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

public class SimpleTextBinding extends AppCompatCallback implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = null;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full bind; -1 keeps everything pending until
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallbackTwo;
    private final View.OnClickListener mCallbackThree;
    private final View.OnClickListener mCallbackOne;

    public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus the five text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange is never reached with a field to track.
        super(bindingComponent, root, 0
                , (D11TextView) bindings[2]
                , (D11TextView) bindings[1]
                , (D11TextView) bindings[5]
                , (D11TextView) bindings[3]
                , (D11TextView) bindings[4]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag((Object)null);
        this.messageText.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.positiveButton.setTag((Object)null);
        this.secondaryButton.setTag((Object)null);
        this.tertiaryButton.setTag((Object)null);
        this.setRootTag(root);
        // listeners
        mCallbackTwo = new ClickCallback(this, 2);
        mCallbackThree = new ClickCallback(this, 3);
        mCallbackOne = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-bind bit; every check in executeBindings includes 0x2, so all
                // views are rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (87 == variableId) {
            setViewModel((TextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TextViewModel ViewModel) {
        // The model is stored but not registered for change notifications, unlike the frame state
        // in LoginOtpBinding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextViewModel viewModel = mViewModel;
        java.lang.String viewModelTextReturn = null;
        java.lang.String messageTextValue = null;

        // 0x3 matches either a new model or a full bind.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getText()
                    viewModelTextReturn = viewModel.getText();
                }

                // With a null model the text argument passed to the format string is null.
                messageTextValue = messageText.getResources().getString(2131886201, viewModelTextReturn);
        }
        // Runs only on a full bind: sets the title text and attaches the three button listeners.
        if ((dirtyFlags & 0x2L) != 0) {
                java.lang.String titleTextValue = titleText.getResources().getString(2131886202);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextValue);
                this.positiveButton.setOnClickListener(mCallbackThree);
                this.secondaryButton.setOnClickListener(mCallbackOne);
                this.tertiaryButton.setOnClickListener(mCallbackTwo);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageTextValue);
        }
    }

    // Dispatches clicks of the callbacks created with ids 1 to 3
    @Override
    public final void onCallbackClick(int sourceId , View view) {
        // Ids map to buttons as follows: 1 secondary, 2 tertiary, 3 positive. A null model or
        // listener makes the click do nothing.
        switch (sourceId) {
            case 1: {
                TextViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    TextViewModel.ActionListener viewModelActionListener = viewModel.getActionListener();
                    if (viewModelActionListener != null) {
                        // The secondary and tertiary clicks pass the model's matching value, while
                        // the positive click passes nothing.
                        viewModelActionListener.onSecondaryClick(viewModel.getSecondaryValue());
                    }
                }
                break;
            }
            case 2: {
                TextViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    TextViewModel.ActionListener viewModelActionListener = viewModel.getActionListener();
                    if (viewModelActionListener != null) {
                        viewModelActionListener.onTertiaryClick(viewModel.getTertiaryValue());
                    }
                }
                break;
            }
            case 3: {
                TextViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    TextViewModel.ActionListener viewModelActionListener = viewModel.getActionListener();
                    if (viewModelActionListener != null) {
                        viewModelActionListener.onPositiveClick();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are registered here.
        return false;
    }

}
