package common

/** The view AlneRenLivePresenter shows the live entry in. */
interface AlneRenLiveView {
    fun submit(url: String, text: String, icon: String)

    fun refresh()
}
