package app;

import android.text.SpannableString;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The OTP login screen's state (app.LoginOtpBinding): the entered text and its message, the
 * consent checkbox that enables the submit button, the note, the resend timer, the loading state,
 * which options show, the action text and the listener that takes the taps.
 */
public class LoginOtpViewModel extends BaseObservable {
    private final ObservableField<String> inputText = new ObservableField<>();
    private final ObservableField<String> inputMessage = new ObservableField<>();
    private final ObservableField<String> noteText = new ObservableField<>();
    private final ObservableField<String> timeLeft = new ObservableField<>();
    private final ObservableField<Boolean> checked = new ObservableField<>(Boolean.FALSE);
    private final ObservableBoolean hideSubmit = new ObservableBoolean();
    private final ObservableBoolean loading = new ObservableBoolean();
    private final ObservableBoolean showOptionOne = new ObservableBoolean();
    private final ObservableBoolean showOptionTwo = new ObservableBoolean();
    private final ObservableBoolean showActionText = new ObservableBoolean();
    private final ObservableBoolean showLoginContainer = new ObservableBoolean(true);
    private final CharSequence actionText;
    private final LoginOtpListener listener;

    public LoginOtpViewModel(CharSequence actionText, LoginOtpListener listener) {
        this.actionText = actionText;
        this.listener = listener;
    }

    public ObservableField<String> getInputText() {
        return inputText;
    }

    public ObservableField<String> getInputMessage() {
        return inputMessage;
    }

    public ObservableField<String> getNoteText() {
        return noteText;
    }

    public ObservableField<String> getTimeLeft() {
        return timeLeft;
    }

    public ObservableField<Boolean> getChecked() {
        return checked;
    }

    public ObservableBoolean getHideSubmit() {
        return hideSubmit;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableBoolean getShowOptionOne() {
        return showOptionOne;
    }

    public ObservableBoolean getShowOptionTwo() {
        return showOptionTwo;
    }

    public ObservableBoolean getShowActionText() {
        return showActionText;
    }

    public ObservableBoolean getShowLoginContainer() {
        return showLoginContainer;
    }

    /** The action text as the screen shows it (a spannable, so its links can be styled). */
    public CharSequence buildSpannableText() {
        return actionText == null ? null : new SpannableString(actionText);
    }

    public LoginOtpListener getListener() {
        return listener;
    }
}
