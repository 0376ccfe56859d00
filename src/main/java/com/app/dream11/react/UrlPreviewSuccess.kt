package com.app.dream11.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeMap

import common.UrlPreview

/**
 * A Kotlin callback class that handles the successful retrieval of URL preview data.
 *
 * @property callback The [Promise] to resolve with the URL preview data.
 */
class UrlPreviewSuccess(private val callback: Promise) : (UrlPreview) -> Unit {
    /**
     * Called when the URL preview data is successfully retrieved.
     *
     * @param provider The retrieved [UrlPreview] data.
     */
    override fun invoke(provider: UrlPreview) {
        // These keys are the contract with JS, so renaming any of them breaks readers of the
        // preview object.
        val previewMap = WritableNativeMap()
        // putString accepts null, so missing fields arrive as null values rather than absent keys.
        previewMap.putString("title", provider.getTitle())
        previewMap.putString("description", provider.getDescription())
        previewMap.putString("imageUrl", provider.getImageUrl())
        previewMap.putString("host", provider.getHost())
        previewMap.putString("url", provider.getUrl())
        callback.resolve(previewMap)
    }
}
