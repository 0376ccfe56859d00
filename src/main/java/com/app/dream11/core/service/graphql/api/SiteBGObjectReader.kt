package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object SiteBGObjectReader : Function1<onStateChanged.values, MyMatchesCarouselQuery.MyMatchesCarouselBG> {

  override fun invoke(reader: onStateChanged.values): MyMatchesCarouselQuery.MyMatchesCarouselBG {
    // Passes SiteBGReader along instead of reading fields here, keeping one parser.
    return reader.values(SiteBGReader)
  }
}
