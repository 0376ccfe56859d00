package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Glide's diskCacheStrategy, for the product card (ProductView). */
internal fun <T> RequestBuilder<T>.valueOf(strategy: DiskCacheStrategy): RequestBuilder<T> = diskCacheStrategy(strategy)
