/*
 * Models two kinds of credential step as immutable value objects under one abstract base.
 * CredentialInput carries an encoded request, a checksum and whether the credential may be edited.
 * VerifyCredential carries the request and checksum plus a mobile number and a validate token.
 * Each subclass rejects null strings in its constructor. Its equals, hashCode and toString are
 * built from every field, so steps with the same values compare equal and hash alike. The two
 * subclasses never equal each other, because each equals checks for its own class.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class CredentialStep {
    /**
     * The no-argument constructor is private, so subclasses reach it through the byte overload,
     * whose argument is ignored; both nested subclasses pass 0.
     */
    private CredentialStep() {
    }

    public CredentialStep(byte b) {
        this();
    }

    public static final class CredentialInput extends CredentialStep {
        /**
         * Both strings are checked non-null in the constructor, so equals and hashCode can
         * dereference them directly.
         */
        private final String base64Request;
        private final String checksum;
        private final boolean credentialEditable;

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final boolean getCredentialEditable() {
            return this.credentialEditable;
        }

        @Override
        public int hashCode() {
            // Combines the fields with the multiply-by-31 scheme and counts true as 1 and false as
            // 0; request hash 1, checksum hash 2 and editable true give (1*31+2)*31+1 = 1024.
            int hashCode = this.base64Request.hashCode();
            int hashCode2 = this.checksum.hashCode();
            return (((hashCode * 31) + hashCode2) * 31) + (this.credentialEditable ? 1 : 0);
        }

        @Override
        public String toString() {
            return "CredentialInput(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", credentialEditable=" + this.credentialEditable + ')';
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only another CredentialInput can match; a VerifyCredential with the same request and
            // checksum is never equal.
            if (!(obj instanceof CredentialInput)) {
                return false;
            }
            CredentialInput credentialInput = (CredentialInput) obj;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) credentialInput.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) credentialInput.checksum)) {
                return false;
            }
            return this.credentialEditable == credentialInput.credentialEditable;
        }

        public CredentialInput(String base64Request, String checksum, boolean credentialEditable) {
            super((byte) 0);
            // A null in either string throws before any field is assigned, so a constructed
            // instance always holds two non-null strings.
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.credentialEditable = credentialEditable;
        }
    }

    public static final class VerifyCredential extends CredentialStep {
        private final String base64Request;
        private final String checksum;
        private final String mobileNumber;
        private final String validateToken;

        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        public final String getValidateToken() {
            return this.validateToken;
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based combination over the four string hashes in declaration order,
            // so swapping two values generally changes the result.
            return (((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.mobileNumber.hashCode()) * 31) + this.validateToken.hashCode();
        }

        @Override
        public String toString() {
            return "VerifyCredential(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", mobileNumber=" + this.mobileNumber + ", validateToken=" + this.validateToken + ')';
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VerifyCredential)) {
                return false;
            }
            VerifyCredential verifyCredential = (VerifyCredential) obj;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) verifyCredential.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) verifyCredential.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.mobileNumber, (Object) verifyCredential.mobileNumber)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.validateToken, (Object) verifyCredential.validateToken);
        }

        public VerifyCredential(String base64Request, String checksum, String mobileNumber, String validateToken) {
            super((byte) 0);
            // All four strings are required; a null in any of them throws, checked in parameter
            // order.
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
            Intrinsics.checkNotNullParameter(validateToken, "validateToken");
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.mobileNumber = mobileNumber;
            this.validateToken = validateToken;
        }
    }
}
