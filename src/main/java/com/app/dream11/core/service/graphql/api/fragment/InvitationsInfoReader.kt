package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function form of InvitationsInfo.invoke, so it can be passed as a function value.
 */
internal object InvitationsInfoReader : Function1<onStateChanged, ContestItem.InvitationsInfo> {
  override fun invoke(reader: onStateChanged): ContestItem.InvitationsInfo =
      ContestItem.InvitationsInfo.invoke(reader)
}
