/*
 * Stores a mock Client fetched for a device and answers lookups from it. fetchMock sends a request
 * only in automator or perf builds. It keeps the body only from a successful response; otherwise
 * the previous client stays in place.
 */
package app

import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

object SendbirdMockStore {
  private var client: Client? = null

  // Logger tagged with the canonical name of a class resolved at runtime
  private val serviceTag by lazy {
    val scrollBarShift = ViewConfiguration.getScrollBarSize() shr 8
    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
    TagLogger(
        (ClassLookup.find(
            scrollBarShift,
            20 - packedPosition.compareTo(0L),
            View.resolveSize(0, 0).toChar()
        ) as Class<*>).canonicalName
    )
  }

  fun fetchMock(deviceId: String) {
    if (!BuildFlags.isAutomatorBuild && !BuildFlags.isPerfBuild) return
    MockResponseApi().fetch(deviceId).enqueue(object: ApiCallback<Client> {
      override fun onResponse(call: ApiCall<Client>, response: ApiResponse<Client>) {
        if (response.isSuccessful) {
          client = response.body()
        }
      }

      override fun onFailure(call: ApiCall<Client>, t: Throwable) {
        // The tag logger is built here on the first failure, not when the object loads.
        serviceTag.report("Sendbird mock response fetching failed")
      }
    })
  }

  /**
   * paintFor and require expect fetchMock to have stored a client already, while find returns null
   * when no client is stored.
   */
  fun paintFor(key: String): Paint = client!!.getPaint(key)

  fun find(key: String): Client? = client?.getChild(key)

  fun require(key: String): Client = client!!.getChild(key)
}
