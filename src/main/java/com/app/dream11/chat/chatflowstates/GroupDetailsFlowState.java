/*
 * Chat flow state for the group-detail screen that hands the group URL to BaseChatFlowState and
 * then rejects a null URL.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;
import kotlin.jvm.internal.Intrinsics;


public final class GroupDetailsFlowState extends BaseChatFlowState {
  public GroupDetailsFlowState(String groupUrl) {
    super( groupUrl, FlowStates.GROUP_DETAIL, null, null, 12, null);
    Intrinsics.checkNotNullParameter(groupUrl, "groupUrl");
  }
}
