// Stand-in for the Giphy SDK's media kinds and content ratings (the SDK is not served here).
package com.giphy.sdk.core.models.enums

enum class MediaType { gif, sticker, emoji, text, video }

enum class RatingType { g }

/** A media's renditions (sizes and stills) that the SDK serves. */
enum class RenditionType {
    original, downsized, downsizedMedium, downsizedLarge, fixedWidth, fixedWidthSmall, fixedWidthDownsampled,
    fixedWidthStill, looping, fixedHeight, originalStill, preview, fixedHeightStill, fixedHeightDownsampled,
    fixedHeightSmall, fixedHeightSmallStill, fixedWidthSmallStill, downsizedSmall, downsizedStill
}
