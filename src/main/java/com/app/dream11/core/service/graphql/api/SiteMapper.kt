package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

object SiteMapper : `ComponentActivity$2$2`<MyMatchesCarouselQuery.Site> {

  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Site {
    // Forwards the reader unchanged; field reading stays in Site's invoke.
    return MyMatchesCarouselQuery.Site.invoke(responseReader)
  }
}
