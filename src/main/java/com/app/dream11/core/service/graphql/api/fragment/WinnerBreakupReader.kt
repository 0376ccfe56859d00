/*
 * Per-object reader that WinnerBreakupObjectReader calls for each list element; it forwards to
 * ContestItem.WinnerBreakup.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object WinnerBreakupReader : Function1<ResponseReader, ContestItem.WinnerBreakup> {
  override fun invoke(reader: ResponseReader): ContestItem.WinnerBreakup =
      ContestItem.WinnerBreakup.invoke(reader)
}
