// Stand-in for the Giphy SDK's grid layouts (the SDK is not served here): a waterfall of columns or a one-row carousel.
package com.giphy.sdk.ui.themes

enum class GridType { waterfall, carousel }
