package common

/*
 * Glide's request types, for the stories SDK's product views
 * (storylypresenter/product/imagelist/ProductImageListView).
 */
typealias ImageRequestOptions = com.bumptech.glide.request.RequestOptions
typealias CenterCropTransformation = com.bumptech.glide.load.resource.bitmap.CenterCrop
typealias RoundedCornersTransformation = com.bumptech.glide.load.resource.bitmap.RoundedCorners
typealias ImageCacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy
