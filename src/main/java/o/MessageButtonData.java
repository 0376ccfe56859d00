/*
 * Value object carrying what a message button needs: connection status, channel URL, user ids,
 * level, a navigation handler, a context, and source/flow/reason strings. All three constructors
 * end in the full one, which rejects a null handler or reason; every other field may be null.
 * equals, hashCode and toString all cover the same eleven fields in the same order.
 */
package o;

import android.content.Context;

import app.ProfileChatHandler;

import com.app.dream11.social.SocialHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MessageButtonData {
    private final String channelUrl;
    private final String currentLevel;
    private final SocialHelper.ConnectionStatus connectionStatus;
    private final Context context;
    private final ProfileChatHandler.Navigator handler;
    private final String flow;
    /**
     * The only field not declared final. No method here assigns it after construction.
     */
    private String reason;
    private final String source;
    private final String teamName;
    private final int userId;
    private final String userGuid;

    public MessageButtonData(SocialHelper.ConnectionStatus connectionStatus, String channelUrl, String teamName, int userId, String userGuid, String currentLevel, ProfileChatHandler.Navigator handler, Context context, String source, String flow, String reason) {
        // Both checks throw before any field is set, so no half-built instance escapes. hashCode
        // relies on these two fields never being null.
        Intrinsics.checkNotNullParameter((Object)handler, "handler");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.connectionStatus = connectionStatus;
        this.channelUrl = channelUrl;
        this.teamName = teamName;
        this.userId = userId;
        this.userGuid = userGuid;
        this.currentLevel = currentLevel;
        this.handler = handler;
        this.context = context;
        this.source = source;
        this.flow = flow;
        this.reason = reason;
    }

    /** With no reason (""), as the reactions sheet's rows give it. */
    public MessageButtonData(SocialHelper.ConnectionStatus connectionStatus, String channelUrl, String teamName, int userId, String userGuid, String currentLevel, ProfileChatHandler.Navigator handler, Context context, String source, String flow) {
        this(connectionStatus, channelUrl, teamName, userId, userGuid, currentLevel, handler, context, source, flow, "");
    }

    // Bit 0x400 of the mask replaces reason with its default, the empty string.
    public MessageButtonData(SocialHelper.ConnectionStatus connectionStatus, String channelUrl, String teamName, int userId, String userGuid, String currentLevel, ProfileChatHandler.Navigator handler, Context context, String source, String flow, String reason, int defaultsMask) {
        // With reason "x", a mask of 0x400 or 0x401 gives "", while a mask of 0 keeps "x". Other
        // bits are ignored, and a kept null reason still fails the full constructor's check.
        this(connectionStatus, channelUrl, teamName, userId, userGuid, currentLevel, handler, context, source, flow, (defaultsMask & 0x400) != 0 ? "" : reason);
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal. Because context and handler are compared with
     * equals too, two instances with the same data but different contexts are unequal.
     */
    @Override
    public boolean equals(Object object) {
        boolean same = this == object;
        if (same) {
            return true;
        }
        if (!(object instanceof MessageButtonData)) {
            return false;
        }
        object = (MessageButtonData)object;
        // connectionStatus is an enum value, so reference comparison is enough.
        if (this.connectionStatus != ((MessageButtonData)object).connectionStatus) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.channelUrl, (Object)((MessageButtonData)object).channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.teamName, (Object)((MessageButtonData)object).teamName)) {
            return false;
        }
        if (this.userId != ((MessageButtonData)object).userId) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.userGuid, (Object)((MessageButtonData)object).userGuid)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.currentLevel, (Object)((MessageButtonData)object).currentLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.handler, (Object)((MessageButtonData)object).handler)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.context, (Object)((MessageButtonData)object).context)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.source, (Object)((MessageButtonData)object).source)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.flow, (Object)((MessageButtonData)object).flow)) {
            return false;
        }
        return Intrinsics.areEqual((Object)this.reason, (Object)((MessageButtonData)object).reason);
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    public final String getCurrentLevel() {
        return this.currentLevel;
    }

    public final SocialHelper.ConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }

    public final String getFlow() {
        return this.flow;
    }

    public final ProfileChatHandler.Navigator getHandler() {
        return this.handler;
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getSource() {
        return this.source;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getUserGuid() {
        return this.userGuid;
    }

    @Override
    public int hashCode() {
        // Null fields add 0. For example, with connectionStatus, channelUrl and teamName all null,
        // result stays 0 until the userId step, where 0 * 31 + userId leaves it equal to userId.
        int result = this.connectionStatus == null ? 0 : this.connectionStatus.hashCode();
        result = result * 31 + (this.channelUrl == null ? 0 : this.channelUrl.hashCode());
        result = result * 31 + (this.teamName == null ? 0 : this.teamName.hashCode());
        result = result * 31 + this.userId;
        result = result * 31 + (this.userGuid == null ? 0 : this.userGuid.hashCode());
        result = result * 31 + (this.currentLevel == null ? 0 : this.currentLevel.hashCode());
        // handler and reason are hashed without a null guard because the constructor rejects null
        // for both.
        result = result * 31 + this.handler.hashCode();
        result = result * 31 + (this.context == null ? 0 : this.context.hashCode());
        result = result * 31 + (this.source == null ? 0 : this.source.hashCode());
        result = result * 31 + (this.flow == null ? 0 : this.flow.hashCode());
        return result * 31 + this.reason.hashCode();
    }

    @Override
    public String toString() {
        // teamName and context have no getter here; they appear only in this string, in equals and
        // in hashCode.
        return "MessageButtonData(connectionStatus=" + (Object)this.connectionStatus + ", channelUrl=" + this.channelUrl + ", teamName=" + this.teamName + ", userId=" + this.userId + ", userGuid=" + this.userGuid + ", currentLevel=" + this.currentLevel + ", handler=" + (Object)this.handler + ", context=" + (Object)this.context + ", source=" + this.source + ", flow=" + this.flow + ", reason=" + this.reason + ")";
    }
}
