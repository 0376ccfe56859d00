package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Delegates to InvitationsInfo.invoke, so mapper and direct parsing always agree.
 */
public class InvitationsInfoMapper : `ComponentActivity$2$2`<ContestItem.InvitationsInfo> {
  override fun map(responseReader: onStateChanged): ContestItem.InvitationsInfo =
      ContestItem.InvitationsInfo.invoke(responseReader)
}
