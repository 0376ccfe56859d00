/*
 * Turns a ResponseReader on a flag object into the Flag type through its invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagReader : Function1<ResponseReader, MyMatchesCarouselQuery.Flag> {

  override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Flag {
    return MyMatchesCarouselQuery.Flag.invoke(reader)
  }
}
