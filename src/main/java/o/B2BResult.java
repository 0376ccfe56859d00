/*
 * Models a result as one of two value types: a screen result holding a response string, a cancel
 * flag and an extras bundle, or an API result wrapping a single response wrapper. Each subclass
 * defines equals, hashCode and toString over all its fields, so two results with the same contents
 * compare equal and hash alike.
 */
package o;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public abstract class B2BResult {
    /**
     * The byte argument is ignored. It only gives the subclasses a distinct constructor to call,
     * which then delegates to the no-argument one.
     */
    public B2BResult(byte b) {
        this();
    }

    public B2BResult() {
    }

    public static final class ScreenResult extends B2BResult {
        public final String response;
        public final Boolean isCanceled;
        public final Bundle intentExtraBundle;

        /**
         * Any of the three fields may be null. equals treats a null field as equal only to another
         * null, and hashCode counts a null field as zero.
         */
        public ScreenResult(String str, Boolean isCanceled, Bundle bundle) {
            super((byte) 0);
            this.response = str;
            this.isCanceled = isCanceled;
            this.intentExtraBundle = bundle;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScreenResult)) {
                return false;
            }
            ScreenResult screenResult = (ScreenResult) obj;
            if (!Intrinsics.areEqual((Object) this.response, (Object) screenResult.response)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isCanceled, screenResult.isCanceled)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.intentExtraBundle, screenResult.intentExtraBundle)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            String str = this.response;
            int hashCode = str == null ? 0 : str.hashCode();
            Boolean bool = this.isCanceled;
            int hashCode2 = bool == null ? 0 : bool.hashCode();
            Bundle bundle = this.intentExtraBundle;
            // Combines the three field hashes with the usual multiply-by-31 scheme. For example,
            // hashes 1, 0 and 2 give (1*31+0)*31+2 = 963.
            return (((hashCode * 31) + hashCode2) * 31) + (bundle != null ? bundle.hashCode() : 0);
        }

        public final String toString() {
            return "B2BScreenResult(response=" + this.response + ", isCanceled=" + this.isCanceled + ", intentExtraBundle=" + this.intentExtraBundle + ')';
        }
    }

    public static final class ApiResult extends B2BResult {
        public final B2BPGResponseWrapper b2BPGResponseWrapper;

        public ApiResult(B2BPGResponseWrapper b2BPGResponseWrapper) {
            super((byte) 0);
            // The wrapper is passed to Checks.checkNotNull under its parameter name before it is
            // stored. hashCode below calls the field directly, with no null guard.
            Checks.checkNotNull(b2BPGResponseWrapper, "b2BPGResponseWrapper");
            this.b2BPGResponseWrapper = b2BPGResponseWrapper;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ApiResult)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.b2BPGResponseWrapper, ((ApiResult) obj).b2BPGResponseWrapper)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.b2BPGResponseWrapper.hashCode();
        }

        public final String toString() {
            return "B2BApiResult(b2BPGResponseWrapper=" + this.b2BPGResponseWrapper + ')';
        }
    }
}
