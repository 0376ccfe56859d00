/*
 * Apollo ResponseFieldMapper for ContestItem.EntryFee; map delegates straight to EntryFee.invoke
 * and adds no checks or state of its own.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EntryFeeMapper : ResponseFieldMapper<ContestItem.EntryFee> {
  override fun map(responseReader: ResponseReader): ContestItem.EntryFee = ContestItem.EntryFee.invoke(responseReader)
}
