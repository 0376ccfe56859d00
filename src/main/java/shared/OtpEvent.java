package shared;

/**
 * An OTP read from an incoming SMS, posted on the event bus for the screen that waits for it.
 * source tells where it was read (0: the SMS broadcast).
 */
public class OtpEvent {
    private final String otp;
    private final int source;

    public OtpEvent(String otp, int source) {
        this.otp = otp;
        this.source = source;
    }

    public String otpText() {
        return otp;
    }

    public int getSource() {
        return source;
    }
}
