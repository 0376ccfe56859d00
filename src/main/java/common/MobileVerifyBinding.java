/*
 * Keeps the sheet's views and one view model in step in both directions. Typed text is written
 * into the view model's mobileNumber, and clicks go to its handlers while a view model is set. A
 * change to any watched field, or a new view model, marks the binding dirty and requests a rebind.
 * executeBindings then copies the view model's current values into the views once and clears the
 * flag. setPageVM moves the shared change callback from the old view model to the new one.
 */
package common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.OtpLayout;
import com.app.dream11Pro.R;

import o.MobileVerifyViewModel;

/**
 * Binds a MobileVerifyViewModel (variable 53) to the mobile-verification sheet
 * (bottomsheet_mobile_verify): the number typed goes into the view model, its error, OTP step,
 * timer and terms state show, and the buttons call its handler.
 */
public class MobileVerifyBinding extends ViewDataBinding {
    public static final int VARIABLE_PAGE_VM = 53;

    public final EditText mobileNumberInput;
    public final TextView errorText;
    public final CheckBox tncCheckBox;
    public final Button verifyButton;
    public final OtpLayout otpLayout;
    public final TextView timerView;
    public final Button resendButton;

    private MobileVerifyViewModel pageVM;
    /**
     * Starts true so the first executeBindings after construction runs; the change callback and
     * invalidateAll set it again.
     */
    private boolean dirty = true;
    /**
     * A single instance serves every observed field, so observe can later remove exactly the
     * callback it added.
     */
    private final Observable.OnPropertyChangedCallback onChange = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            dirty = true;
            requestRebind();
        }
    };

    public MobileVerifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mobileNumberInput = root.findViewById(R.id.mobileNumberInput);
        errorText = root.findViewById(R.id.errorText);
        tncCheckBox = root.findViewById(R.id.tncCheckBox);
        verifyButton = root.findViewById(R.id.verifyButton);
        otpLayout = root.findViewById(R.id.otpLayout);
        timerView = root.findViewById(R.id.timerView);
        resendButton = root.findViewById(R.id.resendButton);
        setRootTag(root);
        mobileNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MobileVerifyViewModel vm = pageVM;
                // The equality check breaks a loop: executeBindings writes the view model's text
                // into the field, the watcher fires, and the same text is not written back.
                if (vm != null && !s.toString().equals(vm.getMobileNumber().get())) {
                    vm.getMobileNumber().set(s.toString());
                }
            }
        });
        tncCheckBox.setOnClickListener(v -> {
            if (pageVM != null) pageVM.onTncClick();
        });
        verifyButton.setOnClickListener(v -> {
            if (pageVM != null) pageVM.onVerifyClick();
        });
        resendButton.setOnClickListener(v -> {
            if (pageVM != null) pageVM.onResendClick();
        });
    }

    public MobileVerifyViewModel getPageVM() {
        return pageVM;
    }

    public void setPageVM(MobileVerifyViewModel vm) {
        // The same instance, including null replaced by null, returns early, so the callback is
        // never added twice to one view model.
        if (pageVM == vm) {
            return;
        }
        if (pageVM != null) {
            observe(pageVM, false);
        }
        pageVM = vm;
        if (vm != null) {
            observe(vm, true);
        }
        invalidateAll();
    }

    /**
     * Only changes to the fields listed here request a rebind; the add flag chooses between
     * attaching and detaching the shared callback.
     */
    private void observe(MobileVerifyViewModel vm, boolean add) {
        Observable[] fields = {vm.getMobileNumber(), vm.getErrorMessage(), vm.isTncDisable(), vm.isLoading(),
                vm.isOtpViewVisible(), vm.isTimerRunning(), vm.getTimerText()};
        for (Observable field : fields) {
            if (add) {
                field.addOnPropertyChangedCallback(onChange);
            } else {
                field.removeOnPropertyChangedCallback(onChange);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false and leaves the view model unchanged.
        if (variableId == VARIABLE_PAGE_VM) {
            setPageVM((MobileVerifyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A call with nothing changed returns at once; the flag is cleared before the values are
        // read, so a change during the pass requests another pass.
        if (!dirty) {
            return;
        }
        dirty = false;
        MobileVerifyViewModel vm = pageVM;
        // With no view model the flag is still cleared and the views keep what they last showed.
        if (vm == null) {
            return;
        }
        String number = vm.getMobileNumber().get();
        // A null number leaves the typed text in place, and equal text is not set again, so the
        // cursor stays put and the watcher does not fire.
        if (number != null && !number.equals(mobileNumberInput.getText().toString())) {
            mobileNumberInput.setText(number);
        }
        String error = vm.getErrorMessage().get();
        errorText.setText(error);
        // A null or empty error hides the view, and any other text shows it.
        errorText.setVisibility(error == null || error.isEmpty() ? View.GONE : View.VISIBLE);
        tncCheckBox.setChecked(vm.getTncAccepted().get());
        boolean otpStep = vm.isOtpViewVisible().get();
        boolean timerRunning = vm.isTimerRunning().get();
        // Before the OTP step only the verify button shows. During it the OTP layout shows, and
        // resend appears only once the timer stops: otpStep true with timerRunning false shows
        // resend and blanks the timer text.
        otpLayout.setVisibility(otpStep ? View.VISIBLE : View.GONE);
        verifyButton.setVisibility(otpStep ? View.GONE : View.VISIBLE);
        // The verify button stays visible but disabled while isLoading is true.
        verifyButton.setEnabled(!vm.isLoading().get());
        timerView.setText(timerRunning ? vm.getTimerText().get() : "");
        resendButton.setVisibility(otpStep && !timerRunning ? View.VISIBLE : View.GONE);
    }
}
