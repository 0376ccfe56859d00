package o

import android.util.LruCache
import com.app.dream11.model.IAppDataProvider
import common.BaseRepository
import common.UrlPreview
import io.reactivex.Single
import java.util.regex.Pattern

class UrlPreviewRepository(
    dataProvider: IAppDataProvider,
    serviceProvider: ServiceProvider
) : BaseRepository(dataProvider, serviceProvider) {

    /**
     * Holds at most 30 previews keyed by the exact URL string; the least recently used entry is
     * evicted first.
     */
    private val cache = LruCache<String, UrlPreview>(30)

    init {
        // Reads the shared URL pattern; the value itself is not used here
        val urlPattern: Pattern = UrlUtils.URL_PATTERN
    }

    private val delegate = serviceProvider.urlPreviewService()

    companion object {

        @JvmStatic
        fun extractUrl(text: String): String? = UrlUtils.extractUrl(text)
    }

    // Serves cached previews directly; otherwise fetches one and caches it on success
    fun getUrlPreview(url: String): Single<UrlPreview> {
        // A failed fetch stores nothing, so a later call for the same URL fetches again.
        return cache.get(url)?.let { Single.just(it) } ?: run {
            delegate.getPreview(url).doOnSuccess {
                cache.put(url, it)
            }.subscribeOn(SchedulerProvider.schedulers())
        }
    }
}
