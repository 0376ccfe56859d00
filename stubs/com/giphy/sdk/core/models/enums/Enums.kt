// Stand-in for the Giphy SDK's media kinds and content ratings (the SDK is not served here).
package com.giphy.sdk.core.models.enums

enum class MediaType { gif, sticker, emoji }

enum class RatingType { g }
