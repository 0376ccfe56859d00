/*
 * Immutable request body that carries a pre-auth session id, a consent flag and a refresh token,
 * each tagged with its JSON key name. Equality, hashing and toString are all defined over these
 * three fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class MarkConsentRequest {
    @Exposed
    @JsonKey(name = "preAuthSessionId")
    private final String preAuthSessionId;
    @Exposed
    @JsonKey(name = "consent")
    private final boolean consent;
    @Exposed
    @JsonKey(name = "refreshToken")
    private final String refreshToken;

    /**
     * Both strings are rejected when null through Kotlin's parameter checks, so equals and
     * hashCode can use them without null guards.
     */
    public MarkConsentRequest(String preAuthSessionId, boolean consent, String refreshToken) {
        Intrinsics.checkNotNullParameter(preAuthSessionId, "preAuthSessionId");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        this.preAuthSessionId = preAuthSessionId;
        this.consent = consent;
        this.refreshToken = refreshToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkConsentRequest)) {
            return false;
        }
        MarkConsentRequest other = (MarkConsentRequest) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual((Object) this.preAuthSessionId, (Object) other.preAuthSessionId)) {
            return false;
        }
        if (this.consent != other.consent) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.refreshToken, (Object) other.refreshToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is (sessionHash*31 + consentBit)*31 + tokenHash, where true counts as 1 and false
        // as 0. For example, string hashes 5 and 7 with consent true give (5*31+1)*31+7 = 4843.
        int hashCode = this.preAuthSessionId.hashCode();
        int consentHash = this.consent ? 1 : 0;
        return (((hashCode * 31) + consentHash) * 31) + this.refreshToken.hashCode();
    }

    @Override
    public final String toString() {
        return "MarkConsentRequest(preAuthSessionId=" + this.preAuthSessionId + ", consent=" + this.consent + ", refreshToken=" + this.refreshToken + ')';
    }
}
