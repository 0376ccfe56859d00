package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

object MyMatchesCarouselBGMapper : `ComponentActivity$2$2`<MyMatchesCarouselQuery.MyMatchesCarouselBG> {

  override fun map(responseReader:
      onStateChanged): MyMatchesCarouselQuery.MyMatchesCarouselBG {
    // Holds no state; all field reading is delegated to the type's invoke.
    return MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(responseReader)
  }
}
