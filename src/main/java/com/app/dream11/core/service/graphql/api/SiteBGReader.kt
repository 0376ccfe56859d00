package com.app.dream11.core.service.graphql.api

import o.onStateChanged

internal object SiteBGReader : Function1<onStateChanged, MyMatchesCarouselQuery.MyMatchesCarouselBG> {

  /**
   * Per-object reader that SiteBGObjectReader hands to reader.values; holds no state.
   */
  override fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.MyMatchesCarouselBG {
    return MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(reader)
  }
}
