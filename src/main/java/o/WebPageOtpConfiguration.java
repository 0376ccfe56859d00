/*
 * Holds twelve nullable OTP settings, all set once by the constructor and never changed. Only six
 * of them have getters. equals, hashCode and toString cover all twelve in declaration order, so
 * two configurations are equal only when every field matches, with null matching null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class WebPageOtpConfiguration {
    /**
     * issuer, urlRegex, senderRegex, messageBodyRegex, otpRegex and disableURLScan have no getter.
     * They are read only by equals, hashCode and toString.
     */
    private final String issuer;
    private final String urlRegex;
    private final String otpInput;
    private final String submitButton;
    private final String resendLink;
    private final String senderRegex;
    private final String messageBodyRegex;
    private final String otpRegex;
    /**
     * Boxed types let each option be null instead of defaulting to false or 0.
     */
    private final Boolean showResendButton;
    private final Integer timer;
    private final Boolean disableURLScan;
    private final Integer resendLimit;
    
    /**
     * There are no null checks or validation: any argument may be null, and the regex strings are
     * stored as given, without being compiled.
     */
    public WebPageOtpConfiguration(String issuer, String urlRegex, String otpInput, String submitButton, String resendLink, String senderRegex, String messageBodyRegex, String otpRegex, Boolean showResendButton, Integer timer, Boolean disableURLScan, Integer resendLimit) {
        super();
        this.issuer = issuer;
        this.urlRegex = urlRegex;
        this.otpInput = otpInput;
        this.submitButton = submitButton;
        this.resendLink = resendLink;
        this.senderRegex = senderRegex;
        this.messageBodyRegex = messageBodyRegex;
        this.otpRegex = otpRegex;
        this.showResendButton = showResendButton;
        this.timer = timer;
        this.disableURLScan = disableURLScan;
        this.resendLimit = resendLimit;
    }
    
    public final String getOtpInput() {
        return this.otpInput;
    }
    
    public final String getSubmitButton() {
        return this.submitButton;
    }
    
    public final String getResendLink() {
        return this.resendLink;
    }
    
    /**
     * Returns the stored value, null included, so unboxing a missing value throws a
     * NullPointerException.
     */
    public final Boolean getShowResendButton() {
        return this.showResendButton;
    }
    
    public final Integer getTimer() {
        return this.timer;
    }
    
    public final Integer getResendLimit() {
        return this.resendLimit;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, and because the class is final, no subclass can make the
        // comparison asymmetric.
        if (!(other instanceof WebPageOtpConfiguration)) {
            return false;
        }
        WebPageOtpConfiguration webPageOtpConfiguration = (WebPageOtpConfiguration)other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // field matches only another null.
        if (!Intrinsics.areEqual((Object)this.issuer, (Object)webPageOtpConfiguration.issuer)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.urlRegex, (Object)webPageOtpConfiguration.urlRegex)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.otpInput, (Object)webPageOtpConfiguration.otpInput)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.submitButton, (Object)webPageOtpConfiguration.submitButton)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.resendLink, (Object)webPageOtpConfiguration.resendLink)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.senderRegex, (Object)webPageOtpConfiguration.senderRegex)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.messageBodyRegex, (Object)webPageOtpConfiguration.messageBodyRegex)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.otpRegex, (Object)webPageOtpConfiguration.otpRegex)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.showResendButton, (Object)webPageOtpConfiguration.showResendButton)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.timer, (Object)webPageOtpConfiguration.timer)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.disableURLScan, (Object)webPageOtpConfiguration.disableURLScan)) {
            return false;
        }
        // The check on the last field returns its result directly instead of taking one more early
        // exit.
        return Intrinsics.areEqual((Object)this.resendLimit, (Object)webPageOtpConfiguration.resendLimit);
    }
    
    @Override
    public int hashCode() {
        // A null field contributes 0, which is consistent with equals treating nulls as equal, so
        // equal objects always get equal hashes.
        int hashCode = (this.issuer == null) ? 0 : this.issuer.hashCode();
        int hashCode2 = (this.urlRegex == null) ? 0 : this.urlRegex.hashCode();
        int hashCode3 = (this.otpInput == null) ? 0 : this.otpInput.hashCode();
        int hashCode4 = (this.submitButton == null) ? 0 : this.submitButton.hashCode();
        int hashCode5 = (this.resendLink == null) ? 0 : this.resendLink.hashCode();
        int hashCode6 = (this.senderRegex == null) ? 0 : this.senderRegex.hashCode();
        int hashCode7 = (this.messageBodyRegex == null) ? 0 : this.messageBodyRegex.hashCode();
        int hashCode8 = (this.otpRegex == null) ? 0 : this.otpRegex.hashCode();
        int hashCode9 = (this.showResendButton == null) ? 0 : this.showResendButton.hashCode();
        int hashCode10 = (this.timer == null) ? 0 : this.timer.hashCode();
        int hashCode11 = (this.disableURLScan == null) ? 0 : this.disableURLScan.hashCode();
        int hashCode12 = (this.resendLimit == null) ? 0 : this.resendLimit.hashCode();
        // This folds the twelve hashes with multiplier 31, and int overflow simply wraps. For
        // example, if only issuer is "a" (hash 97) and every other field is null, the result is 97
        // times 31 to the eleventh power, wrapped to 32 bits.
        return ((((((((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode10) * 31 + hashCode11) * 31 + hashCode12;
    }
    
    @Override
    public String toString() {
        // Concatenation prints null fields as the text null; the Boolean and Integer fields print
        // through their own toString.
        return "WebPageOtpConfiguration(issuer=" + (Object)this.issuer + ", urlRegex=" + (Object)this.urlRegex + ", otpInput=" + (Object)this.otpInput + ", submitButton=" + (Object)this.submitButton + ", resendLink=" + (Object)this.resendLink + ", senderRegex=" + (Object)this.senderRegex + ", messageBodyRegex=" + (Object)this.messageBodyRegex + ", otpRegex=" + (Object)this.otpRegex + ", showResendButton=" + this.showResendButton + ", timer=" + this.timer + ", disableURLScan=" + this.disableURLScan + ", resendLimit=" + this.resendLimit + ")";
    }
}
