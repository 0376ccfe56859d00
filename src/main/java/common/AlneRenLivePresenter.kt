/*
 * Turns the live entry of a query result into a view update. showFromData takes the icon, text and
 * url and passes them to showFromFields. That method submits all three to the view and refreshes
 * it, or blanks the view if any of them is null or empty. sink and listener are lateinit, so
 * reading either one before it is assigned throws. Non-null string actions are passed on to
 * listener.
 */
package common

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery

class AlneRenLivePresenter : StringActionHandler {
    private lateinit var sink: AlneRenLiveView
    private lateinit var listener: ActionTarget

    fun showFromData(data: WatchAlneRenLiveQuery.Data) {
        val live = data.alneRenVideoPlayerLive
        showFromFields(
            icon = live?.icon,
            text = live?.text,
            url = live?.url
        )
    }

    fun showFromFields(
        icon: String?,
        text: String?,
        url: String?,
    ) {
        if (url.isNullOrEmpty() || text.isNullOrEmpty() || icon.isNullOrEmpty()) {
            clear()
            return
        }
        // The view gets url first, then text, then icon, which is the reverse of this method's
        // parameter order.
        sink.submit(
            url,
            text,
            icon
        )
        show()
    }

    fun clear() {
        sink.submit("", "", "")
        sink.refresh()
    }

    fun show() {
        sink.refresh()
    }

    override fun onAction(s: String?) {
        s?.run {
            listener.submit(this)
        }
    }

    companion object {
        @JvmStatic
        fun noop() {
            // Intentionally does nothing.
        }
    }
}
