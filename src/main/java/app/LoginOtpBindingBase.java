/*
 * Holds the OTP login layout's views as public final fields, plus a bindable slot for its
 * LoginOtpViewModel. The constructor hands the binding component, root view and local field count
 * to ViewDataBinding, then stores each view argument in its field. The concrete binding supplies
 * setFrameState.
 */
package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.ui.PrefixEditTextView;
import com.app.dream11.ui.OtpLayout;
import com.garmeza.design.button.PrimaryButton;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of app.LoginOtpBinding (layout login_otp): the OTP login screen's views, in the order its
 * constructor takes them, and the bindable LoginOtpViewModel.
 */
public abstract class LoginOtpBindingBase extends ViewDataBinding {
    /**
     * Each view field is set once, by the constructor, to whatever the subclass passed in that
     * position.
     */
    public final LinearLayout mLoginContainer;
    public final ImageView mCheckboxImage;
    public final PrimaryButton mSubmitButton;
    public final D11TextView mTitleText;
    public final ImageView mSubtitleText;
    public final TextInputLayout mInputLayout;
    public final Group mOptionOne;
    public final Group mOptionTwo;
    public final PrefixEditTextView mPrefixEditText;
    public final D11TextView mResendButton;
    public final OtpLayout mOtpLayout;
    public final ProgressBar mDescriptionText;
    public final D11TextView mNoteText;
    public final D11TextView mBottomText;
    public final D11TextView mActionText;
    public final D11TextView mBoxLayout;
    public final D11TextView mLinkText;

    @Bindable
    protected LoginOtpViewModel mFrameState;

    /**
     * The view arguments are stored by position, so their order must match the fields. Swapping
     * two of the same type, such as two D11TextViews, still compiles but wires the wrong views.
     */
    protected LoginOtpBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout loginContainer,
            ImageView checkboxImage, PrimaryButton submitButton, D11TextView titleText, ImageView subtitleText,
            TextInputLayout inputLayout, Group optionOne, Group optionTwo, PrefixEditTextView prefixEditText,
            D11TextView resendButton, OtpLayout otpLayout, ProgressBar descriptionText, D11TextView noteText,
            D11TextView bottomText, D11TextView actionText, D11TextView boxLayout, D11TextView linkText) {
        // Java requires super to run before the fields are set; ViewDataBinding keeps the root
        // view and the count of local fields it observes.
        super(bindingComponent, root, localFieldCount);
        this.mLoginContainer = loginContainer;
        this.mCheckboxImage = checkboxImage;
        this.mSubmitButton = submitButton;
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
        this.mInputLayout = inputLayout;
        this.mOptionOne = optionOne;
        this.mOptionTwo = optionTwo;
        this.mPrefixEditText = prefixEditText;
        this.mResendButton = resendButton;
        this.mOtpLayout = otpLayout;
        this.mDescriptionText = descriptionText;
        this.mNoteText = noteText;
        this.mBottomText = bottomText;
        this.mActionText = actionText;
        this.mBoxLayout = boxLayout;
        this.mLinkText = linkText;
    }

    /**
     * Implemented by the concrete binding to take the model; nothing here rejects null.
     */
    public abstract void setFrameState(LoginOtpViewModel frameState);
}
