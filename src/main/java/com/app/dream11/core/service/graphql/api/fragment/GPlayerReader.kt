/*
 * Wraps GPlayer.invoke as a function value that builds a GPlayer from the given ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GPlayerReader : Function1<ResponseReader, GPlayer> {
  override fun invoke(reader: ResponseReader): GPlayer = GPlayer.invoke(reader)
}
