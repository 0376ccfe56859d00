/*
 * Turns a ResponseReader on a named flag object into the FlagWithName type through its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagWithNameReader : Function1<ResponseReader, MyMatchesCarouselQuery.FlagWithName> {

  override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.FlagWithName {
    return MyMatchesCarouselQuery.FlagWithName.invoke(reader)
  }
}
