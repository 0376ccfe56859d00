/*
 * Wraps ContestItem.EffectiveEntryFee.invoke in an Apollo ResponseFieldMapper, letting callers
 * that expect a mapper instance parse this nested object with no extra logic.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EffectiveEntryFeeMapper : ResponseFieldMapper<ContestItem.EffectiveEntryFee> {
  override fun map(responseReader: ResponseReader): ContestItem.EffectiveEntryFee =
      ContestItem.EffectiveEntryFee.invoke(responseReader)
}
