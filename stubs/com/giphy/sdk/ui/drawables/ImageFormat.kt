// Stand-in for the Giphy SDK's image formats (the SDK is not served here): the file kinds a rendition is loaded as.
package com.giphy.sdk.ui.drawables

enum class ImageFormat { WEBP, MP4, GIF }
