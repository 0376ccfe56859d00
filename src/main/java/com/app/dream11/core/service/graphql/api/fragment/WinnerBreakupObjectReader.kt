/*
 * Reads one list element as a WinnerBreakup: readObject enters that element's object and passes
 * its reader to WinnerBreakupReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object WinnerBreakupObjectReader : Function1<ResponseReader.ListItemReader, ContestItem.WinnerBreakup> {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestItem.WinnerBreakup =
      reader.readObject(WinnerBreakupReader)
}
