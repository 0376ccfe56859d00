package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IAppDataProvider
import io.reactivex.Observable
import o.LinkPreview
import o.MetadataLoader
import o.PreviewMetadataExtractor

/** The preview of a link typed in the chat: the page's title, description and image, read from the page. */
class LinkPreviewFeature(
    private val loader: MetadataLoader = PreviewMetadataExtractor(),
    dataProvider: IAppDataProvider = DataHolderFactory.getInstance().provider,
    serviceProvider: IServiceProvider = ServiceFactory.getInstance().getServiceProvider()
) : BaseFeature(dataProvider, serviceProvider) {
    fun fetch(url: String): Observable<LinkPreview> = loader.load(url)
}
