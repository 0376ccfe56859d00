package app;

/** What the OTP login screen's taps do (app.LoginOtpBinding hands each click to it). */
public interface LoginOtpListener {
    void onSubtitleClick();

    void onActionTextClick();

    void onCheckboxClick(LoginOtpViewModel viewModel);

    /** The submit button: sends the entered number or OTP. */
    void flush();

    void onResendClick();

    void onTitleClick();
}
