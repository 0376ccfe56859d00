/*
 * Read-only holder for two strings tagged with the JSON key names eventType and redirectUrl. The
 * class has no constructor logic or setters and never assigns the fields itself, so either getter
 * may return null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewEvent {
    @JsonKey(name = "eventType")
    private String eventType;
    @JsonKey(name = "redirectUrl")
    private String redirectUrl;

    public final String getEventType() {
        return this.eventType;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewEvent)) {
            return false;
        }
        WebViewEvent webViewEvent = (WebViewEvent) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two instances with both fields null
        // are equal.
        if (!Intrinsics.areEqual((Object) this.eventType, (Object) webViewEvent.eventType) || !Intrinsics.areEqual((Object) this.redirectUrl, (Object) webViewEvent.redirectUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Null fields hash to 0, so an instance with both fields null hashes to 0. Otherwise the
     * result is 31 times the eventType hash plus the redirectUrl hash.
     */
    public final int hashCode() {
        return ((this.eventType == null ? 0 : this.eventType.hashCode()) * 31) + (this.redirectUrl == null ? 0 : this.redirectUrl.hashCode());
    }

    public final String toString() {
        String str = this.eventType;
        String str2 = this.redirectUrl;
        return "WebViewEvent(eventType=" + str + ", redirectUrl=" + str2 + ")";
    }
}
