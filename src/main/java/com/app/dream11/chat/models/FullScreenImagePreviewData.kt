package com.app.dream11.chat.models

/** A chat image shown full screen: the toolbar's title and subtitle, the caption under it and the image. */
data class FullScreenImagePreviewData(
    val title: String?,
    val subTitle: String?,
    val caption: String?,
    val imageUrl: String?
)
