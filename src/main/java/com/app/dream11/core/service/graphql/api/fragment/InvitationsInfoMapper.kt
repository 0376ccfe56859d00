/*
 * Lets Apollo parse ContestItem.InvitationsInfo through the ResponseFieldMapper interface; each
 * map call hands the reader to InvitationsInfo.invoke and returns its result unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class InvitationsInfoMapper : ResponseFieldMapper<ContestItem.InvitationsInfo> {
  override fun map(responseReader: ResponseReader): ContestItem.InvitationsInfo =
      ContestItem.InvitationsInfo.invoke(responseReader)
}
