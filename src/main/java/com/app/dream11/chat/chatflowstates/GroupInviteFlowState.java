/*
 * Chat flow state for the group-invite screen that passes the channel URL to BaseChatFlowState and
 * then rejects a null URL.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;
import kotlin.jvm.internal.Intrinsics;


public final class GroupInviteFlowState  extends BaseChatFlowState {

  public GroupInviteFlowState(String channelUrl) {
    super(channelUrl, FlowStates.GROUP_INVITE, null, null, 12, null);
    Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
  }
}
