package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * A nested WinnerBreakup is read through WinnerBreakupReader, so it parses like a top-level one.
 */
internal object WinnerBreakupObjectReader : Function1<onStateChanged.ListItemReader, ContestItem.WinnerBreakup> {
  override fun invoke(reader: onStateChanged.ListItemReader): ContestItem.WinnerBreakup =
      reader.readObject(WinnerBreakupReader)
}
