/*
 * Group-share chat flow state that passes the group URL to BaseChatFlowState and stores the source
 * as an extra under the "source" key.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;


public final class GroupShareFlowState extends BaseChatFlowState{
  private final String sourceKey;

  public GroupShareFlowState(String groupUrl, String source) {
    super(groupUrl,FlowStates.GROUP_SHARE, null, null, 12, null);
    Intrinsics.checkNotNullParameter(groupUrl, "groupUrl");
        Intrinsics.checkNotNullParameter(source, "source");
        this.sourceKey = "source";
        putExtra(this.sourceKey, (Serializable)source);
  }
  public final String getSource() {
    // A missing source comes back as an empty string rather than null.
    String source = this.getString(this.sourceKey);
    if (source == null) {
      source = "";
    }
    return source;
  }
}
