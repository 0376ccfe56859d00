/*
 * Exposes the OTP helper view's layout, view IDs and strings from com.lib.dreampay.R in nested
 * classes named like Android's R groups. Code can then write OtpResources.id.tv_otp in place of
 * the library's R. Each field copies its matching R value when its class loads.
 */
package shared;

import com.lib.dreampay.R;

/** The OTP view's resources, as it names them. */
public final class OtpResources {
    /**
     * Only constants live here, so the private constructor keeps the class from being
     * instantiated.
     */
    private OtpResources() {
    }

    public static final class layout {
        public static final int layout_otp_helper_dp = R.layout.layout_otp_helper_dp;
    }

    /**
     * The state IDs (waiting, not detected, submit) and the controls of the OTP helper layout;
     * enter_otp_manually and enter_otp_manually1 are two separate IDs.
     */
    public static final class id {
        public static final int waiting_for_otp_state = R.id.waiting_for_otp_state;
        public static final int otp_not_detected_state = R.id.otp_not_detected_state;
        public static final int otp_submit_state = R.id.otp_submit_state;
        public static final int tv_otp_submit = R.id.tv_otp_submit;
        public static final int otp_timer_value = R.id.otp_timer_value;
        public static final int otp_helper_pbar = R.id.otp_helper_pbar;
        public static final int enter_otp_manually = R.id.enter_otp_manually;
        public static final int enter_otp_manually1 = R.id.enter_otp_manually1;
        public static final int btn_cancel_auto_submit = R.id.btn_cancel_auto_submit;
        public static final int resend_otp = R.id.resend_otp;
        public static final int submit_otp = R.id.submit_otp;
        public static final int tv_otp = R.id.tv_otp;
        public static final int select_one_msg = R.id.select_one_msg;
    }

    public static final class string {
        public static final int dpay_resend_limit_reached = R.string.dpay_resend_limit_reached;
        public static final int dpay_otp_received = R.string.dpay_otp_received;
        public static final int dpay_otp_auto_submitting = R.string.dpay_otp_auto_submitting;
    }
}
