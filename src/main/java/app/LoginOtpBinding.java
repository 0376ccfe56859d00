/*
 * Binds a login OTP screen layout to a LoginOtpViewModel. Views are looked up once in the
 * constructor, and each observable field of the view model gets a local slot whose change sets one
 * bit in mDirtyFlags. executeBindings takes and clears those bits, re-reads only the fields whose
 * own bit, the view-model bit 0x400 or the full-rebind bit 0x2000 is set, and pushes the values
 * into visibility, text, enabled state and the checkbox drawable. Edits in the prefix edit text
 * flow back through mInverseListener into the view model's input text. Six ClickCallback instances
 * route view clicks through onCallbackClick to the view model's listener.
 */
package app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.ui.PrefixEditTextView;
import com.app.dream11.ui.OtpLayout;
import com.garmeza.design.button.PrimaryButton;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.textfield.TextInputLayout;

public class LoginOtpBinding extends LoginOtpBindingBase implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 17 to 25 of the bindings array for views without binding
     * expressions; mapBindings fills those slots so they can be passed to the base class, as the
     * OtpLayout at slot 21 is.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    // Writes the edited text back into the view model's input field
    private androidx.databinding.InverseBindingListener mInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // If the frame state or its input field is null the edit is dropped; setting the field
            // marks bit 0x4 through slot 2, and the rebind that follows writes the same text back,
            // which TextViewBindingAdapter.setText leaves alone when the text is unchanged.
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mPrefixEditText);
            LoginOtpViewModel frameState = mFrameState;
            if (frameState != null) {
                androidx.databinding.ObservableField<java.lang.String> frameStateInputText = frameState.getInputText();
                if (frameStateInputText != null) {
                    frameStateInputText.set(textString);
                }
            }
        }
    };
    /**
     * Starts at -1 so every bit is pending until the constructor's invalidateAll narrows it to
     * 0x2000. Bits 0x1 to 0x1000 match local slots 0 to 12, with 0x400 standing for the view model
     * itself, and 0x2000 forces a full bind.
     */
    private long mDirtyFlags = -1;
    /**
     * Each listener carries the source id that onCallbackClick switches on; the field names do not
     * match the ids, since mCallbackFive holds id 6 and mCallbackSix holds id 5.
     */
    private final View.OnClickListener mCallbackFive;
    private final View.OnClickListener mCallbackTwo;
    private final View.OnClickListener mCallbackThree;
    private final View.OnClickListener mCallbackFour;
    private final View.OnClickListener mCallbackSix;
    private final View.OnClickListener mCallbackOne;

    static {
        // Indexes begin at 17 because slots 0 to 16 hold the views that carry binding tags.
        sViewIds.put(com.alralin.commons.R.id.layout, 17);
        sViewIds.put(com.app.dream11Pro.R.id.sub_text, 18);
        sViewIds.put(com.app.dream11Pro.R.id.box_layout, 19);
        sViewIds.put(com.app.dream11Pro.R.id.otp_txt_msg, 20);
        sViewIds.put(com.app.dream11Pro.R.id.otpInputLayout, 21);
        sViewIds.put(com.app.dream11Pro.R.id.otp_verify_msg, 22);
        sViewIds.put(com.app.dream11Pro.R.id.line, 23);
        sViewIds.put(com.app.dream11Pro.R.id.link_mobile, 24);
        sViewIds.put(com.app.dream11Pro.R.id.unable_login, 25);
    }

    public LoginOtpBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is the size of the bindings array: slots 0 to 16 for tagged views plus the nine
        // id-mapped slots 17 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewIds));
    }

    private LoginOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable slots, matching onFieldChange cases 0 to 12.
        super(bindingComponent, root, 13
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[10]
                , (PrimaryButton) bindings[11]
                , (D11TextView) bindings[14]
                , (ImageView) bindings[3]
                , (TextInputLayout) bindings[7]
                , (Group) bindings[15]
                , (Group) bindings[16]
                , (PrefixEditTextView) bindings[8]
                , (D11TextView) bindings[13]
                , (OtpLayout) bindings[21]
                , (ProgressBar) bindings[12]
                , (D11TextView) bindings[1]
                , (D11TextView) bindings[2]
                , (D11TextView) bindings[4]
                , (D11TextView) bindings[5]
                , (D11TextView) bindings[6]
        );
        // Clears the tag each bound view carried so mapBindings could find it.
        this.mLoginContainer.setTag((Object)null);
        this.mCheckboxImage.setTag((Object)null);
        this.mSubmitButton.setTag((Object)null);
        this.mTitleText.setTag((Object)null);
        this.mSubtitleText.setTag((Object)null);
        this.mInputLayout.setTag((Object)null);
        this.mOptionOne.setTag((Object)null);
        this.mOptionTwo.setTag((Object)null);
        this.mPrefixEditText.setTag((Object)null);
        this.mResendButton.setTag((Object)null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag((Object)null);
        this.mDescriptionText.setTag((Object)null);
        this.mNoteText.setTag((Object)null);
        this.mBottomText.setTag((Object)null);
        this.mActionText.setTag((Object)null);
        this.mBoxLayout.setTag((Object)null);
        this.mLinkText.setTag((Object)null);
        // Associates this binding with the root view so it can be looked up from the view.
        this.setRootTag(root);
        // listeners
        mCallbackFive = new ClickCallback(this, 6);
        mCallbackTwo = new ClickCallback(this, 2);
        mCallbackThree = new ClickCallback(this, 3);
        mCallbackFour = new ClickCallback(this, 4);
        mCallbackSix = new ClickCallback(this, 5);
        mCallbackOne = new ClickCallback(this, 1);
        // Schedules the first bind; without it no view would receive listeners or values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; because every mask in executeBindings
                // includes 0x2000, this re-reads every field and re-attaches all listeners.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable does not belong to this
        // layout.
        if (53 == variableId) {
            setFrameState((LoginOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFrameState(LoginOtpViewModel FrameState) {
        // Moves the observer of slot 10 to the new model, so notifications from the model itself
        // also set 0x400 through onFieldTenChange.
        updateRegistration(10, FrameState);
        this.mFrameState = FrameState;
        synchronized(this) {
            // 0x400 is part of every mask in executeBindings except the listener block, so a new
            // model causes each of its fields to be read again.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that its variable changed.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local slot; each handler marks its bit and returns true only for fieldId
        // 0, which ObservableField and ObservableBoolean report on set. Any other slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onFieldZeroChange(fieldId);
            case 1 :
                return onFieldOneChange(fieldId);
            case 2 :
                return onFieldTwoChange(fieldId);
            case 3 :
                return onFieldThreeChange(fieldId);
            case 4 :
                return onFieldFourChange(fieldId);
            case 5 :
                return onFieldFiveChange(fieldId);
            case 6 :
                return onFieldSixChange(fieldId);
            case 7 :
                return onFieldSevenChange(fieldId);
            case 8 :
                return onFieldEightChange(fieldId);
            case 9 :
                return onFieldNineChange(fieldId);
            case 10 :
                return onFieldTenChange(fieldId);
            case 11 :
                return onFieldElevenChange(fieldId);
            case 12 :
                return onFieldTwelveChange(fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 shifted by its slot number; for example, slot 9, the loading flag,
     * sets 0x200.
     */
    private boolean onFieldZeroChange(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldOneChange(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldTwoChange(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldThreeChange(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldFourChange(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldFiveChange(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldSixChange(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldSevenChange(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldEightChange(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldNineChange(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldTenChange(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Slot 10 is the view model itself, so its own change notifications set the
                    // same bit as setFrameState.
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldElevenChange(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldTwelveChange(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change arriving during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginOtpViewModel frameState = mFrameState;
        java.lang.String inputMessage;
        java.lang.String noteText;
        boolean hideSubmit;
        boolean showActionText;
        boolean showLoginContainer;
        boolean loading;
        boolean checked;
        java.lang.String inputText;
        java.lang.CharSequence spannableText;
        boolean showOptionTwo;
        Drawable checkboxDrawable;
        boolean showSubmit;
        boolean showOptionOne;
        java.lang.String timeLeft;

        // 0x3fff covers bits 0 to 13; with none set, nothing is read and the defaults below are
        // used.
        if ((dirtyFlags & 0x3fffL) != 0) {
                // Each mask combines 0x2000, 0x400 and one slot bit, here 0x2000 plus 0x400 plus
                // 0x1 to give 0x2401. Each read calls updateRegistration again so observation
                // follows a swapped field or model.
                if ((dirtyFlags & 0x2401L) != 0) {
                    // read frameState.getHideSubmit()
                    androidx.databinding.ObservableBoolean hideSubmitField = frameState != null ? frameState.getHideSubmit() : null;
                    updateRegistration(0, hideSubmitField);
                    // A null model or field counts as false, which shows the submit button and
                    // hides the description text.
                    hideSubmit = hideSubmitField != null ? hideSubmitField.get() : false;
                    showSubmit = !hideSubmit;
                } else {
                    // These placeholders never reach a view, since the apply step below checks the
                    // same mask that guarded the read.
                    hideSubmit = false;
                    showSubmit = false;
                }
                if ((dirtyFlags & 0x2402L) != 0) {
                    // read frameState.getNoteText().get()
                    androidx.databinding.ObservableField<java.lang.String> noteTextField = frameState != null ? frameState.getNoteText() : null;
                    updateRegistration(1, noteTextField);
                    noteText = noteTextField != null ? noteTextField.get() : null;
                } else {
                    noteText = null;
                }
                if ((dirtyFlags & 0x2404L) != 0) {
                    // read frameState.getInputText().get()
                    androidx.databinding.ObservableField<java.lang.String> inputTextField = frameState != null ? frameState.getInputText() : null;
                    updateRegistration(2, inputTextField);
                    inputText = inputTextField != null ? inputTextField.get() : null;
                } else {
                    inputText = null;
                }
                if ((dirtyFlags & 0x2408L) != 0) {
                    // read frameState.getChecked().get()
                    androidx.databinding.ObservableField checkedField = frameState != null ? frameState.getChecked() : null;
                    updateRegistration(3, checkedField);
                    // safeUnbox turns a null Boolean into false, so the submit button stays
                    // disabled when no value is present.
                    checked = androidx.databinding.ViewDataBinding.safeUnbox(checkedField != null ? (java.lang.Boolean) checkedField.get() : null);
                } else {
                    checked = false;
                }
                // read frameState.buildSpannableText()
                spannableText = (dirtyFlags & 0x2400L) != 0 && frameState != null ? frameState.buildSpannableText() : null;
                // Slot 4 observes the same checked field a second time, so its changes update the
                // drawable through bit 0x10.
                long checkboxFlags = dirtyFlags & 0x2410L;
                if (checkboxFlags != 0) {
                    androidx.databinding.ObservableField checkboxField = frameState != null ? frameState.getChecked() : null;
                    updateRegistration(4, checkboxField);
                    boolean checkboxChecked = androidx.databinding.ViewDataBinding.safeUnbox(checkboxField != null
                            ? (java.lang.Boolean) checkboxField.get() : null);
                    if (checkboxFlags != 0) {
                        dirtyFlags |= checkboxChecked ? 0x8000L : 0x4000L;
                    }
                    Context context;
                    int drawableId;
                    // For example, a checked value of true picks the checked-square drawable and
                    // false picks the unchecked one.
                    if (checkboxChecked) {
                        context = mCheckboxImage.getContext();
                        drawableId = com.app.dream11Pro.R.drawable.ic_checkbox_checked_square;
                    } else {
                        context = mCheckboxImage.getContext();
                        drawableId = com.app.dream11Pro.R.drawable.ic_checkbox_unchecked_square;
                    }
                    checkboxDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
                } else {
                    checkboxDrawable = null;
                }
                if ((dirtyFlags & 0x2420L) != 0) {
                    // read frameState.getShowOptionOne().get()
                    androidx.databinding.ObservableBoolean showOptionOneField = frameState != null ? frameState.getShowOptionOne() : null;
                    updateRegistration(5, showOptionOneField);
                    showOptionOne = showOptionOneField != null ? showOptionOneField.get() : false;
                } else {
                    showOptionOne = false;
                }
                if ((dirtyFlags & 0x2440L) != 0) {
                    // read frameState.getShowActionText().get()
                    androidx.databinding.ObservableBoolean showActionTextField = frameState != null ? frameState.getShowActionText() : null;
                    updateRegistration(6, showActionTextField);
                    showActionText = showActionTextField != null ? showActionTextField.get() : false;
                } else {
                    showActionText = false;
                }
                if ((dirtyFlags & 0x2480L) != 0) {
                    // read frameState.getShowLoginContainer().get()
                    androidx.databinding.ObservableBoolean showLoginContainerField = frameState != null ? frameState.getShowLoginContainer() : null;
                    updateRegistration(7, showLoginContainerField);
                    showLoginContainer = showLoginContainerField != null ? showLoginContainerField.get() : false;
                } else {
                    showLoginContainer = false;
                }
                if ((dirtyFlags & 0x2500L) != 0) {
                    // read frameState.getShowOptionTwo().get()
                    androidx.databinding.ObservableBoolean showOptionTwoField = frameState != null ? frameState.getShowOptionTwo() : null;
                    updateRegistration(8, showOptionTwoField);
                    showOptionTwo = showOptionTwoField != null ? showOptionTwoField.get() : false;
                } else {
                    showOptionTwo = false;
                }
                if ((dirtyFlags & 0x2600L) != 0) {
                    // read frameState.getLoading().get()
                    androidx.databinding.ObservableBoolean loadingField = frameState != null ? frameState.getLoading() : null;
                    updateRegistration(9, loadingField);
                    // The same flag later drives two visibilities: both the box layout and the
                    // link text follow it.
                    loading = loadingField != null ? loadingField.get() : false;
                } else {
                    loading = false;
                }
                if ((dirtyFlags & 0x2c00L) != 0) {
                    // read frameState.getInputMessage().get()
                    androidx.databinding.ObservableField<java.lang.String> inputMessageField = frameState != null ? frameState.getInputMessage() : null;
                    updateRegistration(11, inputMessageField);
                    inputMessage = inputMessageField != null ? inputMessageField.get() : null;
                } else {
                    inputMessage = null;
                }
                // 0x3400 is 0x2000 plus 0x1000 for slot 12 plus 0x400.
                if ((dirtyFlags & 0x3400L) != 0) {
                    // read frameState.getTimeLeft().get()
                    androidx.databinding.ObservableField<java.lang.String> timeLeftField = frameState != null ? frameState.getTimeLeft() : null;
                    updateRegistration(12, timeLeftField);
                    timeLeft = timeLeftField != null ? timeLeftField.get() : null;
                } else {
                    timeLeft = null;
                }
        } else {
            timeLeft = null;
            inputMessage = null;
            noteText = null;
            hideSubmit = false;
            showActionText = false;
            showLoginContainer = false;
            loading = false;
            checked = false;
            inputText = null;
            spannableText = null;
            showOptionTwo = false;
            checkboxDrawable = null;
            showSubmit = false;
            showOptionOne = false;
        }
        // Apply phase: each view is updated only under the mask that produced its value.
        if ((dirtyFlags & 0x2480L) != 0) {
            common.BindingAdaptersKt.setVisibility(this.mLoginContainer, Boolean.valueOf(showLoginContainer));
        }
        // Runs only on a full bind: attaches click listeners, sets the prefix from a string
        // resource, and installs the text watcher that feeds mInverseListener.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.mCheckboxImage.setOnClickListener(mCallbackThree);
            this.mSubmitButton.setOnClickListener(mCallbackFour);
            this.mTitleText.setOnClickListener(mCallbackFive);
            this.mSubtitleText.setOnClickListener(mCallbackOne);
            PrefixEditTextView.setPrefix(this.mPrefixEditText, this.mPrefixEditText.getResources().getString(R.string.login_otp_mobile_prefix));
            // Only the after-change hook is set, through the inverse listener; the before and
            // on-change slots are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mPrefixEditText, null, null, null, mInverseListener);
            this.mResendButton.setOnClickListener(mCallbackSix);
            this.mActionText.setOnClickListener(mCallbackTwo);
        }
        if ((dirtyFlags & 0x2410L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mCheckboxImage, checkboxDrawable);
        }
        if ((dirtyFlags & 0x2408L) != 0) {
            // The submit button is enabled only while checked is true.
            this.mSubmitButton.setEnabled(checked);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            common.BindingAdaptersKt.setVisibility(this.mSubmitButton, Boolean.valueOf(showSubmit));
            // The description text is shown exactly when the submit button is hidden, and the
            // reverse.
            common.BindingAdaptersKt.setVisibility(this.mDescriptionText, Boolean.valueOf(hideSubmit));
        }
        if ((dirtyFlags & 0x2c00L) != 0) {
            // The input message is passed to the input layout through TextBindingAdapter.bindText.
            TextBindingAdapter.bindText(this.mInputLayout, inputMessage);
        }
        if ((dirtyFlags & 0x2420L) != 0) {
            common.BindingAdaptersKt.setVisibility(this.mOptionOne, Boolean.valueOf(showOptionOne));
        }
        if ((dirtyFlags & 0x2500L) != 0) {
            common.BindingAdaptersKt.setVisibility(this.mOptionTwo, Boolean.valueOf(showOptionTwo));
        }
        if ((dirtyFlags & 0x2404L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPrefixEditText, inputText);
            // The bottom text mirrors the same input text as the edit text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mBottomText, inputText);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNoteText, noteText);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mActionText, spannableText);
        }
        if ((dirtyFlags & 0x2440L) != 0) {
            common.BindingAdaptersKt.setVisibility(this.mActionText, Boolean.valueOf(showActionText));
        }
        if ((dirtyFlags & 0x2600L) != 0) {
            // Both views become visible together while loading is true.
            common.BindingAdaptersKt.setVisibility(this.mBoxLayout, Boolean.valueOf(loading));
            common.BindingAdaptersKt.setVisibility(this.mLinkText, Boolean.valueOf(loading));
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // The link text shows timeLeft, while its visibility comes from the loading flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLinkText, timeLeft);
        }
    }

    // Dispatches clicks of the callbacks created with ids 1 to 6
    @Override
    public final void onCallbackClick(int sourceId , View view) {
        // Ids map to views as follows: 1 subtitle, 2 action text, 3 checkbox, 4 submit, 5 resend,
        // 6 title. In every case a null model or listener makes the click do nothing.
        switch (sourceId) {
            case 1: {
                LoginOtpViewModel frameState = mFrameState;
                if (frameState != null) {
                    LoginOtpListener frameStateListener = frameState.getListener();
                    if (frameStateListener != null) {
                        frameStateListener.onSubtitleClick();
                    }
                }
                break;
            }
            case 2: {
                LoginOtpViewModel frameState = mFrameState;
                if (frameState != null) {
                    LoginOtpListener frameStateListener = frameState.getListener();
                    if (frameStateListener != null) {
                        frameStateListener.onActionTextClick();
                    }
                }
                break;
            }
            case 3: {
                LoginOtpViewModel frameState = mFrameState;
                if (frameState != null) {
                    LoginOtpListener frameStateListener = frameState.getListener();
                    if (frameStateListener != null) {
                        // The checkbox click passes the model itself to the listener.
                        frameStateListener.onCheckboxClick(frameState);
                    }
                }
                break;
            }
            case 4: {
                LoginOtpViewModel frameState = mFrameState;
                if (frameState != null) {
                    LoginOtpListener frameStateListener = frameState.getListener();
                    if (frameStateListener != null) {
                        // The submit button's click calls flush on the listener.
                        frameStateListener.flush();
                    }
                }
                break;
            }
            case 5: {
                LoginOtpViewModel frameState = mFrameState;
                if (frameState != null) {
                    LoginOtpListener frameStateListener = frameState.getListener();
                    if (frameStateListener != null) {
                        frameStateListener.onResendClick();
                    }
                }
                break;
            }
            case 6: {
                LoginOtpViewModel frameState = mFrameState;
                if (frameState != null) {
                    LoginOtpListener frameStateListener = frameState.getListener();
                    if (frameStateListener != null) {
                        frameStateListener.onTitleClick();
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
