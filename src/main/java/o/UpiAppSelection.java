/*
 * Represents a UPI app choice as either None, a single shared instance meaning no selection, or
 * AppInfo, which wraps a non-null UpiApp. AppInfo compares, hashes and prints by its wrapped app.
 * None relies on identity, which holds because its constructor is private and INSTANCE is the only
 * instance.
 */
package o;

import com.alralin.commons.upi.UpiApp;
import kotlin.jvm.internal.Intrinsics;

public abstract class UpiAppSelection {

    public static final class None extends UpiAppSelection {
        public static final None INSTANCE = new None();

        private None() {
            super((byte) 0);
        }
    }

    private UpiAppSelection() {
    }

    /**
     * The byte argument is ignored; it only gives the nested subclasses a constructor that chains
     * to the private one.
     */
    public UpiAppSelection(byte b) {
        this();
    }

    public static final class AppInfo extends UpiAppSelection {
        private final UpiApp appInfo;

        public final UpiApp getAppInfo() {
            return this.appInfo;
        }

        public AppInfo(UpiApp upiApp) {
            super((byte) 0);
            // Null is rejected here, so equals, hashCode and toString can use appInfo directly.
            Intrinsics.checkNotNull(upiApp, "appInfo");
            this.appInfo = upiApp;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AppInfo)) {
                return false;
            }
            AppInfo other = (AppInfo) o;
            if (!Intrinsics.areEqual(this.appInfo, other.appInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.appInfo.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("AppInfo(appInfo=").append(this.appInfo).append(')');
            return sb.toString();
        }
    }
}
