/*
 * Wraps GUserTeam.PlayerType.invoke as a function value; PlayerTypeListItemReader calls it for
 * each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerTypeReader : Function1<ResponseReader, GUserTeam.PlayerType> {
  override fun invoke(reader: ResponseReader): GUserTeam.PlayerType =
      GUserTeam.PlayerType.invoke(reader)
}
