/*
 * Holds six text fields, four messages plus a text colour and a background colour, with value
 * equality, hashing and toString over all six. Getters exist only for the four message fields. The
 * two colour fields are read only by equals, hashCode and toString.
 */
package app;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class TokenMessageInfo {

    private String backgroundColor;

    private String textColor;

    private String pennyDropInfoText;

    private String disableMessage;

    private String consentMessage;

    private String consentInfoText;

    public final String getDisableMessage() {
        return this.disableMessage;
    }

    public final String getConsentInfoText() {
        return this.consentInfoText;
    }

    public final String getConsentMessage() {
        return this.consentMessage;
    }

    public final String getPennyDropInfoText() {
        return this.pennyDropInfoText;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenMessageInfo)) {
            return false;
        }
        TokenMessageInfo tokenMessageInfo = (TokenMessageInfo) obj;
        // Fields are compared in the same order hashCode folds them. areEqual treats two nulls as
        // equal, so two instances with every field null are equal.
        if (!Intrinsics.areEqual(this.disableMessage, tokenMessageInfo.disableMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.consentInfoText, tokenMessageInfo.consentInfoText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.consentMessage, tokenMessageInfo.consentMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textColor, tokenMessageInfo.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pennyDropInfoText, tokenMessageInfo.pennyDropInfoText)) {
            return false;
        }
        return Intrinsics.areEqual(this.backgroundColor, tokenMessageInfo.backgroundColor);
    }

    public int hashCode() {
        // Folds the six fields in order, multiplying by 31 before each addition, so swapping two
        // field values changes the hash. A null field contributes zero.
        return (((((((((Objects.hashCode(this.disableMessage) * 31) + Objects.hashCode(this.consentInfoText)) * 31) + Objects.hashCode(this.consentMessage)) * 31) + Objects.hashCode(this.textColor)) * 31) + Objects.hashCode(this.pennyDropInfoText)) * 31) + Objects.hashCode(this.backgroundColor);
    }

    public String toString() {
        String str = this.disableMessage;
        String str2 = this.consentInfoText;
        String str3 = this.consentMessage;
        String str4 = this.textColor;
        String str5 = this.pennyDropInfoText;
        String str6 = this.backgroundColor;
        // Fields print in the same order as they are compared, and nulls print as null.
        return "TokenMessageInfo(disableMessage=" + str + ", consentInfoText=" + str2 + ", consentMessage=" + str3 + ", textColor=" + str4 + ", pennyDropInfoText=" + str5 + ", backgroundColor=" + str6 + ")";
    }
}
