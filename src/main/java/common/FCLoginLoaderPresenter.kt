package common

import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants

/**
 * Keeps the FC login loader over the React screen until React has drawn its first content
 * (the CONTENT_APPEARED marker of a root view), then has the view remove it. Once the view says
 * the loader is gone it stops listening.
 */
class FCLoginLoaderPresenter(private val view: FCLoginLoaderView) {
    private val contentListener = ReactMarker.MarkerListener { name, _, _ ->
        if (name == ReactMarkerConstants.CONTENT_APPEARED) {
            view.removeLoader()
        }
    }

    init {
        ReactMarker.addListener(contentListener)
    }

    fun onLoaderRemoved() {
        ReactMarker.removeListener(contentListener)
    }
}
