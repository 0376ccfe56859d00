/*
 * Checks OtpScripts.validateSms on one bank SMS. When the sender pattern, the body phrase and the
 * OTP pattern all match, it yields the six digits and no errors. Each check that fails adds its
 * field name to the errors, in the order sender, body, OTP.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class OtpScriptsTest {

    private static final String SMS = "482913 is the OTP for your payment of Rs 25 at MERCHANT. Do not share it.";

    @Test
    public void bankSmsYieldsTheOtpWhenSenderBodyAndOtpMatch() {
        // "HDFCBK$" is found at the end of "AX-HDFCBK", and the OTP pattern's word boundaries pick
        // 482913 out of the text.
        SmsValidationResult result = OtpScripts.validateSms("AX-HDFCBK", "HDFCBK$", "OTP for your payment", "\\b\\d{6}\\b", SMS);
        assertTrue(result.isValid());
        assertEquals("482913", result.getOtp());
        assertNull(result.getErrors());
    }

    @Test
    public void eachFailedCheckIsNamed() {
        // Nothing matches here: the sender is not HDFCBK, "refund" is not in the body, and the SMS
        // has no eight-digit run.
        SmsValidationResult result = OtpScripts.validateSms("VM-OTHER", "HDFCBK$", "refund", "\\b\\d{8}\\b", SMS);
        assertFalse(result.isValid());
        assertNull(result.getOtp());
        assertEquals(List.of("senderName", "smsBody", "otp"), result.getErrors());

        // Without a sender name the sender check is skipped.
        assertEquals("482913", OtpScripts.validateSms(null, "HDFCBK$", null, "\\d{6}", SMS).getOtp());
    }
}
