/*
 * Carries the arguments for opening a chat screen as extras on a FlowState. The constructor stores
 * the channel URL under the group id key, plus the opening screen and, when given, the route name,
 * and the getters read those extras back. Several getters fall back to an empty string so callers
 * don't get null. The route name is held both in a field and, when non-null, as an extra. reset
 * blanks the stored chat URL, so getChatUrl returns an empty string until a new value is put.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseChatFlowState extends FlowState {

    /**
     * Extra keys under which chat-screen arguments are stored; the getters below read several of
     * them.
     */
    public static final String argEntryPointKey = "entryPoint";
    public static final String argGroupId = "groupId";
    public static final String argContestId = "contestId";
    public static final String argContestChatType = "contestChatType";
    public static final String argRouteName = "routeName";
    public static final String argScreenOpenedFromKey = "screen";
    public static final String argIsMinimizeButton = "isMinimizeButtonVisible";
    public static final String argShouldShowMenuBar = "showMenuBar";
    public static final String argShowGroupLeaderboardEntry = "showGroupLeaderboard";
    public static final String argIsOpenGroupLeaderBoard = "isGroupLeaderboard";
    public static final String argIsFromProfile = "isFromProfile";
    public static final Companion Companion = new Companion(null);
    private final String channelUrl;
    private final String routeName;

    public BaseChatFlowState(String channelUrl, FlowStates flowState, String screenOpenedFrom, String routeName) {
        super(flowState, null, 2, null);
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(flowState, "flowState");
        Intrinsics.checkNotNullParameter(screenOpenedFrom, "screenOpenedFrom");
        this.channelUrl = channelUrl;
        this.routeName = routeName;
        // The channel URL goes under the group id key, the same key that getChatUrl reads and
        // reset overwrites.
        putExtra("groupId", channelUrl);
        putExtra(argScreenOpenedFromKey, screenOpenedFrom);
        // A null route name is not written at all, so the extra stays absent rather than being
        // stored as null.
        if (routeName != null) {
            putExtra(argRouteName, routeName);
        }
    }

    // Bits of defaultsMask select the default value for the matching argument
    public BaseChatFlowState(String channelUrl, FlowStates flowState, String screenOpenedFrom, String routeName, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: a mask of 12 (4 | 8) replaces screenOpenedFrom with an empty string and
        // routeName with null before delegating.
        this(channelUrl, flowState, (defaultsMask & 4) != 0 ? "" : screenOpenedFrom, (defaultsMask & 8) != 0 ? null : routeName);
    }

    public String getContestId() {
        return (String) getExtra(argContestId);
    }

    public String getContestChatType() {
        return (String) getExtra(argContestChatType);
    }

    public boolean showMinimizeButton() {
        // Only a stored Boolean true counts; an absent extra or any other value, such as the
        // string "true", yields false.
        return Boolean.TRUE.equals(getExtra(argIsMinimizeButton));
    }

    /** A window opened with the minimize button owes its opener the minimize promise. */
    public boolean getShouldResolveMinimizePromise() {
        return showMinimizeButton();
    }

    public final String getRouteName() {
        return this.routeName;
    }

    public final String getChatUrl() {
        String string = getString("groupId");
        // Falls back to an empty string when the extra is absent, so callers never receive null.
        return string == null ? "" : string;
    }

    public final String getScreenOpenedFrom() {
        Serializable extra = getExtra(argScreenOpenedFromKey);
        // Uses the same empty-string fallback for the opening screen when that extra is missing.
        return (String) (extra == null ? (Serializable) "" : extra);
    }

    public final void reset() {
        // Overwrites the chat URL with an empty string rather than removing it, so getChatUrl
        // afterwards returns an empty string.
        putExtra("groupId", "");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
