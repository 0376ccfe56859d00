/*
 * Wraps ContestItem.WinnerBreakup.invoke in a ResponseFieldMapper so Apollo can map a single
 * breakup entry without extra code.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class WinnerBreakupMapper : ResponseFieldMapper<ContestItem.WinnerBreakup> {
  override fun map(responseReader: ResponseReader): ContestItem.WinnerBreakup =
      ContestItem.WinnerBreakup.invoke(responseReader)
}
