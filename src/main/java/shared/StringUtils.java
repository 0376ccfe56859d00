package shared;

/** Checks on text that may be missing. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when no OTP was found in the message, so there is nothing to send on. */
    public static boolean isOtpSent(String otp) {
        return isEmpty(otp);
    }
}
