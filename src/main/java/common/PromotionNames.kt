package common

/** The promotion banners' types, as the banner view (offer.MyPromotionView) reads them. */
typealias PromotionCustomClickListener = o.ClickInterceptor
typealias PromotionPagerAdapter = o.PromotionBannerAdapter
