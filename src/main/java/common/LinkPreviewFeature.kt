package common

import com.app.dream11.model.ErrorModel
import io.reactivex.Observable
import o.LinkPreview
import o.MetadataLoader
import o.PreviewMetadataExtractor

/** The preview of a link typed in the chat: the page's title, description and image, read from the page. */
class LinkPreviewFeature(private val loader: MetadataLoader = PreviewMetadataExtractor()) {
    fun fetch(url: String): Observable<LinkPreview> = loader.load(url)

    fun mapError(error: Throwable?): ErrorModel = error as? ErrorModel ?: ErrorModel(error)
}
