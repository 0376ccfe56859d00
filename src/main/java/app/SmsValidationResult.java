package app;

import java.util.List;

/** What OtpScripts.validateSms finds in an SMS: whether it passes, the OTP, the failed checks. */
public final class SmsValidationResult {
    private final boolean isValid;
    private final String otp;
    private final List<String> errors;

    public SmsValidationResult(boolean isValid, String otp, List<String> errors) {
        this.isValid = isValid;
        this.otp = otp;
        this.errors = errors;
    }

    public boolean isValid() {
        return isValid;
    }

    public String getOtp() {
        return otp;
    }

    public List<String> getErrors() {
        return errors;
    }

    // The check's outcome as the card page reads it.
    public boolean matched() {
        return isValid();
    }

    public String otp() {
        return getOtp();
    }

    public List<String> reasons() {
        return getErrors();
    }

    // ... and as the net-banking page reads it.
    public boolean isOtpFound() {
        return isValid();
    }

    public List<String> matchedPatterns() {
        return getErrors();
    }
}
