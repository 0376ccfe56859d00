package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Glide's diskCacheStrategy under the name the product card (ProductView) calls. */
internal fun <T> RequestBuilder<T>.valueOf(strategy: DiskCacheStrategy): RequestBuilder<T> = diskCacheStrategy(strategy)
