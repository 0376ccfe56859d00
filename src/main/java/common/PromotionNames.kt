package common

/** The promotion banners' types under the names that the banner view (offer.MyPromotionView) gives them. */
typealias PromotionCustomClickListener = o.ClickInterceptor
typealias PromotionPagerAdapter = o.PromotionBannerAdapter
