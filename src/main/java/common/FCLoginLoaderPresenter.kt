package common

/**
 * Keeps the FC login loader over the React screen until React has drawn its first content (the
 * React bridge feature's content-appeared), then has the view remove it. Once the view says the
 * loader is gone it stops listening.
 */
class FCLoginLoaderPresenter(reactBridgeFeature: ReactBridgeFeature, private val view: FCLoginLoaderView) {
    private val contentAppeared = reactBridgeFeature.contentAppeared().subscribe { view.removeLoader() }

    fun onLoaderRemoved() = contentAppeared.dispose()
}
