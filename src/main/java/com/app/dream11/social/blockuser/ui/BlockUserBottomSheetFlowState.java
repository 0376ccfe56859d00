/*
 * Carries the arguments for the block-user bottom sheet flow as extras of a FlowState. The
 * constructor stores the user id, guid, team name and source under fixed keys, and each getter
 * reads its key back, with -1 as the default for the id and an empty string for the others.
 */
package com.app.dream11.social.blockuser.ui;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class BlockUserBottomSheetFlowState extends FlowState {
   private static final String USER_ID = "userId";
   private static final String GUID = "guUId";
   private static final String SOURCE = "source";
   private static final String TEAM_NAME = "teamName";
    public static final Companion Companion;

    // Bit 4 of the mask selects the default empty team name
    public BlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source, int mask, DefaultConstructorMarker marker) {
        // A mask of 4 or 5 replaces teamName with an empty string, while a mask of 3 keeps it;
        // userGuid and source are always passed through, and the marker is unused.
        this(userId, userGuid, (mask & 4) != 0 ? "" : teamName, source);
    }

    public final int getUserId() {
        return getInt(USER_ID, -1);
    }

    public final String getGUid() {
        return getString(GUID, "");
    }

    public final String getTeamName() {
        return getString(TEAM_NAME, "");
    }

    public final String getSource() {
        return getString(SOURCE, "");
    }

    static {
        Companion = new Companion((byte) 0);
    }

    public BlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source) {
        super(FlowStates.BLOCK_USER_BOTTOM_SHEET, null, 2, null);
        putExtra(USER_ID, (Serializable) Integer.valueOf(userId));
        putExtra(GUID, (Serializable) userGuid);
        putExtra(TEAM_NAME, (Serializable) teamName);
        putExtra(SOURCE, (Serializable) source);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
