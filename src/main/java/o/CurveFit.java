/*
 * An immutable "MessageReported" payload event. The constructor stores seven values; report
 * category, channel URL and sender id are required, and the other four may be null. getProperties
 * turns the values into a map of their raw values, using a fixed key for each. equals, hashCode
 * and toString compare and print all seven fields, so two events with the same values are
 * interchangeable.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

import app.AdminFlag;
import app.ChannelCustomType;
import shared.MessageType;

public final class CurveFit implements PayloadEvent {
    private final MessageType messageType;
    private final Selection selection;
    private final ConstraintReference$IncorrectConstraintException senderId;
    private final ChannelUrlString channelUrl;
    private final AdminFlag isAdmin;
    private final ReportCategory reportCategory;
    private final ChannelCustomType channelCustomType;

    public CurveFit(ReportCategory reportCategory, ChannelUrlString splineSet$CoreSpline, ChannelCustomType channelCustomType, AdminFlag isAdmin, MessageType messageType, Selection selection, ConstraintReference$IncorrectConstraintException incorrectConstraintException) {
        // These three checks throw, naming the parameter, when it is null. channelCustomType,
        // isAdmin, messageType and selection are not checked, and later code treats null as
        // absent.
        Intrinsics.checkNotNullParameter(reportCategory, "_reportCategory");
        Intrinsics.checkNotNullParameter(splineSet$CoreSpline, "_channelUrl");
        Intrinsics.checkNotNullParameter(incorrectConstraintException, "_senderId");
        this.reportCategory = reportCategory;
        this.channelUrl = splineSet$CoreSpline;
        this.channelCustomType = channelCustomType;
        this.isAdmin = isAdmin;
        this.messageType = messageType;
        this.selection = selection;
        this.senderId = incorrectConstraintException;
    }

    // Builds the event's properties; optional values are left out when absent.
    @Override
    public final Map<String, Object> getProperties() {
        // A new map is built on each call. With only the three required values it holds four
        // entries: eventName, ReportCategory, channelUrl and senderId. Each optional value that is
        // non-null adds one more entry, up to eight.
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("eventName", "MessageReported");
        hashMap.put("ReportCategory", this.reportCategory.getValue());
        hashMap.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            hashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        AdminFlag isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.getValue());
        }
        MessageType messageType = this.messageType;
        if (messageType != null) {
            // MessageType gives its raw value through value(), not getValue() like the other
            // types.
            hashMap.put("messageType", messageType.value());
        }
        Selection selection = this.selection;
        if (selection != null) {
            hashMap.put("selection", selection.getValue());
        }
        // No null check is needed here, because the constructor rejected a null senderId.
        hashMap.put("senderId", this.senderId.getValue());
        return hashMap;
    }

    @Override
    public final String toString() {
        // Prints each field through its own toString, not its raw value, so absent optionals
        // appear as "null".
        return "MessageReported(_reportCategory=" + this.reportCategory + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _isAdmin=" + this.isAdmin + ", _messageType=" + this.messageType + ", _selection=" + this.selection + ", _senderId=" + this.senderId + ')';
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order by multiplying by 31 and adding, with 0 for a null optional,
        // so it agrees with equals. With all four optionals null this reduces to
        // reportCategory*31^6 + channelUrl*31^5 + senderId, with int overflow wrapping silently.
        int hashCode = this.reportCategory.hashCode();
        int hashCode1 = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int i = channelCustomType == null ? 0 : channelCustomType.hashCode();
        AdminFlag isAdmin = this.isAdmin;
        int i1 = isAdmin == null ? 0 : isAdmin.hashCode();
        MessageType messageType = this.messageType;
        int i2 = messageType == null ? 0 : messageType.hashCode();
        Selection selection = this.selection;
        int i3 = selection == null ? 0 : selection.hashCode();
        return (((((hashCode * 31 + hashCode1) * 31 + i) * 31 + i1) * 31 + i2) * 31 + i3) * 31 + this.senderId.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for a null argument.
        if (!(obj instanceof CurveFit)) {
            return false;
        }
        CurveFit curveFit = (CurveFit) obj;
        // Intrinsics.areEqual is null-safe, so two events whose optional field is null in both
        // match on that field.
        if (!Intrinsics.areEqual(this.reportCategory, curveFit.reportCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, curveFit.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, curveFit.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, curveFit.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, curveFit.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, curveFit.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, curveFit.senderId)) {
            return false;
        }
        return true;
    }
}
