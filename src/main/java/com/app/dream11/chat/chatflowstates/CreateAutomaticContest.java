/*
 * Builds the flow state for creating an automatic contest, holding a group id and a source as
 * extras that the two getters read back with an empty-string fallback.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreateAutomaticContest extends FlowState {

    public CreateAutomaticContest() {
        // Mask 3 sets both default bits, so the no-argument form stores empty strings for the
        // group id and the source.
        this(null, null, 3, null);
    }

    public CreateAutomaticContest(String groupId, String source) {
        super(FlowStates.CREATE_AUTOMATIC_CONTEST, null, 2, null);
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(source, "source");
        putExtra("groupId", groupId);
        putExtra("source", source);
    }

    // Bits of defaultsMask select the default value for the matching argument
    public CreateAutomaticContest(String groupId, String source, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "" : groupId, (defaultsMask & 2) != 0 ? "" : source);
    }

    public final String getGroupId() {
        return getString("groupId", "");
    }

    public final String getSource() {
        return getString("source", "");
    }
}
