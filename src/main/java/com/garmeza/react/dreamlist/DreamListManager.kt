/*
 * A React Native view manager that exposes RecyclerView as "RNDDreamList" and keeps one ListState
 * per list, keyed by the RecyclerView itself. Prop setters only write into that state, and
 * onAfterUpdateTransaction then pushes data to the adapter and chooses how much of it to refresh.
 * addView routes React children into the adapter as header, footer, cells or plain views, and
 * attaches the adapter once enough children arrive. A shared scroll listener reports end-reached,
 * scroll-state and visible-range events back to JavaScript. createViewInstance must run first for
 * a view, since every setter and addView silently ignores a view with no entry in lists.
 */
package com.garmeza.react.dreamlist

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.view.ReactViewGroup
import common.DreamListAdapter
import kotlin.math.max

class DreamListManager(val context: ReactApplicationContext) :
  ViewGroupManager<RecyclerView>() {

  /**
   * These fields are overwritten by each createViewInstance, so events from any list are sent
   * through the context of the most recently created list.
   */
  private var uiManager: UIManagerModule? = null
  private var rctContext: ThemedReactContext? = null
  private var recyclerList: RecyclerView? = null
  /**
   * Always true, so the linear layout manager and the linear branches of the scroll listener
   * always run.
   */
  private val isLinearLayoutManager: Boolean = true
  private var nativeModulesThread: MessageQueueThreadImpl? = null

  /** One list's adapter, props and visible range: React makes one manager for all the lists. */
  private class ListState {
    var adapter: DreamListAdapter? = DreamListAdapter()
    var data: ReadableArray? = null
    var hasHeader: Boolean = false
    var poolSize: Int = 0
    var poolSizeFactor: Double = 3.5
    var height: Float = 0f
    var notifyDataChangedIndices: ReadableArray? = null
    /**
     * -1 means no range reported yet; viewabilityConfig sends an event only when a new start/end
     * differs from these.
     */
    var firstVisibleIndex: Int = -1
    var lastVisibleIndex: Int = -1
    var visibility: String? = null
  }

  /**
   * The key is nullable only because recyclerList is; entries are removed in onDropViewInstance.
   */
  private val lists = HashMap<RecyclerView?, ListState>()

  /**
   * Each call makes a list with its own adapter and props; the stored context and RecyclerView are
   * the latest list's.
   */
  override fun createViewInstance(reactContext: ThemedReactContext): RecyclerView {
    rctContext = reactContext
    uiManager = reactContext.getNativeModule(UIManagerModule::class.java)
    recyclerList = RecyclerView(reactContext)
    lists[recyclerList] = ListState()
    val defaultAnimatorDuration: Long = 0

    recyclerList?.id = RECYCLER_VIEW_ID

    if (isLinearLayoutManager) {
      setLinearLayoutManagerForRecyclerView()
    }

    // A change duration of 0 ms makes notifyItemChanged rebind rows without a cross-fade.
    recyclerList?.itemAnimator?.changeDuration = defaultAnimatorDuration

    recyclerList?.itemAnimator?.moveDuration = 100L

    // Starts at one cached view; the cacheSize prop can override it later.
    recyclerList!!.setItemViewCacheSize(1)

    // One listener object serves every list; it looks up per-list state through the recycler
    // argument.
    recyclerList!!.addOnScrollListener(listScrollListener)

    // The unchecked cast throws if any link of the chain is null or the queue thread is another
    // type.
    this.nativeModulesThread =
      rctContext?.catalystInstance?.reactQueueConfiguration?.nativeModulesQueueThread as MessageQueueThreadImpl

    return recyclerList!!
  }

  private val listScrollListener: RecyclerView.OnScrollListener = object :
    RecyclerView.OnScrollListener() {

    // With 20 items, a last visible position of 19 and no room to scroll down sends onEndReached;
    // a last visible position of 17 with no room instead posts a full refresh, which runs after
    // the current pass because RecyclerView rejects change notifications while it is scrolling or
    // laying out.
    override fun onScrolled(recycler: RecyclerView, dx: Int, dy: Int) {
      if (isLinearLayoutManager) {
        val layoutManager = recycler.layoutManager as LinearLayoutManager
        viewabilityConfig(recycler, layoutManager)
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if (lastVisibleItemPosition == layoutManager.itemCount - 1 && !recycler.canScrollVertically(
            1
          )
        ) {
          rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(
            recycler!!.id,
            ON_END_REACHED,
            null
          )
        } else if (lastVisibleItemPosition < layoutManager.itemCount - 1 && !recycler.canScrollVertically(
            1
          )
        ) {
          recycler.post {
            lists[recycler]?.adapter?.notifyDataSetChanged()
          }
        }
      }
      super.onScrolled(recycler, dx, dy)
    }

    // Each scroll state is forwarded as its own event with no payload.
    override fun onScrollStateChanged(recycler: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recycler, newState)

      when (newState) {
        RecyclerView.SCROLL_STATE_IDLE -> {
          //recycler is in IDLE state
          rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(
            recycler!!.id,
            ON_SCROLL_STATE_IDLE,
            null
          )
        }

        RecyclerView.SCROLL_STATE_DRAGGING -> {
          // recycler is currently being DRAGGED
          rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(
            recycler!!.id, ON_SCROLL_STATE_DRAGGING, null
          )
        }

        RecyclerView.SCROLL_STATE_SETTLING -> {
          // recycler is settling towards new position
          rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(
            recycler!!.id, ON_SCROLL_STATE_SETTLING, null
          )
        }
      }
    }
  }

  /**
   * Reads rctContext and recyclerList, so it must run after createViewInstance has set both.
   */
  private fun setLinearLayoutManagerForRecyclerView() {
    recyclerList?.layoutManager = LinearLayoutManager(rctContext)
    recyclerList?.layoutParams =
      RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.WRAP_CONTENT
      )
    (recyclerList?.layoutManager as LinearLayoutManager).isItemPrefetchEnabled = true
  }

  @ReactProp(name = "cacheSize")
  fun setCacheSize(view: RecyclerView?, cacheSize: Int) {
    view?.setItemViewCacheSize(cacheSize)
  }

  /**
   * Height is in dp and is applied only to cells added after it is set, in addView.
   */
  @ReactProp(name = "itemHeight")
  fun setRowHeight(view: RecyclerView?, height: Float) {
    lists[view]?.height = height
  }

  @ReactProp(name = "poolSize")
  fun setPoolSize(view: RecyclerView?, poolSize: Int) {
    lists[view]?.poolSize = poolSize
  }

  @ReactProp(name = "hasHeader")
  fun setHasHeader(view: RecyclerView?, hasHeader: Boolean) {
    lists[view]?.hasHeader = hasHeader
  }

  @ReactProp(name = "notifyDataChangedIndices")
  fun setNotifyDataChangedIndices(view: RecyclerView?, notifyDataChangedIndices: ReadableArray?) {
    // Consumed by intelligentDataHandling at the end of the same update transaction.
    lists[view]?.notifyDataChangedIndices = notifyDataChangedIndices
  }

  @ReactProp(name = "conditions")
  fun setConditions(view: RecyclerView?, conditions: ReadableArray?) {
    // Unlike the other props, conditions go straight to the adapter instead of into ListState.
    lists[view]?.adapter?.setConditions(conditions)
  }

  @ReactProp(name = "data")
  fun setData(view: RecyclerView?, data: ReadableArray?) {
    lists[view]?.data = data
  }

  @ReactProp(name = "poolSizeFactor")
  fun setPoolSizeFactor(view: RecyclerView?, poolSizeFactor: Double) {
    lists[view]?.poolSizeFactor = poolSizeFactor
  }

  @ReactProp(name = "visibility")
  fun setVisibility(view: RecyclerView?, visibility: String?) {
    lists[view]?.visibility = visibility
  }

  private fun headerCount(list: ListState): Int {
    return if (list.hasHeader) 1 else 0
  }

  private fun hasFooter(list: ListState): Boolean {
    return list.adapter?.hasFooter() ?: false
  }

  override fun receiveCommand(root: RecyclerView, commandId: Int, args: ReadableArray?) {
    super.receiveCommand(root, commandId, args)
    // ON_HEADER_CHANGE is the only command handled; JavaScript sends it by the name
    // "onHeaderChange" from getCommandsMap.
    if (commandId == ON_HEADER_CHANGE) {
      onHeaderChange(root)
    }
  }

  /**
   * Only lists with a header react: the adapter's footer flag is flipped, position 0 is rebound,
   * and max(1, 0) = 1 nudges the list by one pixel.
   */
  fun onHeaderChange(recycler: RecyclerView) {
    val list = lists[recycler] ?: return
    val adapter = list.adapter
    if (list.hasHeader) {
      adapter?.let { it.setFooter(!it.isFooter()) }
      adapter?.notifyItemChanged(0)
      recycler.smoothScrollBy(0, max(1, 0))
    }
  }

  override fun addView(parent: RecyclerView, child: View, index: Int) {
    val list = lists[parent] ?: return
    val adapter = list.adapter
    // Checks run in order: with a header, a ReactViewGroup at index 0 becomes the header and one
    // at index 1 the footer; DreamListCell is tested before the plain ReactViewGroup case.
    if (index == 0 && list.hasHeader && child is ReactViewGroup) {
      adapter?.addHeader(child)
    } else if (index == 1 && list.hasHeader && child is ReactViewGroup) {
      adapter?.addFooter(child)
      // The footer is detached from the RecyclerView's own children so that only the adapter
      // displays it.
      parent.removeView(child)
      parent.removeViewInLayout(child)
    } else if (child is DreamListCell) {
      val cell = child as DreamListCell
      // dp to px through display metrics, e.g. 60 dp at density 2.0 gives 120 px.
      cell.setHeight(
        TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          list.height,
          parent.resources.displayMetrics
        ).toInt()
      )
      adapter?.addCell(cell)
    } else if (child is ReactViewGroup) {
      adapter?.addView(child)
    }

    adapter?.setContext(parent.context as? ThemedReactContext)

    // Attach the adapter once the adapter's count matches the configured pool size
    val step = list.poolSize / list.poolSizeFactor
    // With poolSize 7 and factor 3.5, step is 2.0, and the adapter is attached when its count
    // reaches 7 (7 / 3.5 = 2.0); a null adapter makes the right side null, so nothing is attached.
    if (step == adapter?.count()?.div(list.poolSizeFactor)) {
      parent.adapter = adapter
    }
  }

  /**
   * Positions are shifted by the header so data index 0 is the first row: with a header and rows 0
   * to 5 partly visible, the event carries start -1 and end 4.
   */
  private fun viewabilityConfig(recycler: RecyclerView, layoutManager: LinearLayoutManager) {
    val list = lists[recycler] ?: return
    val visibility = list.visibility
    val start: Int
    val end: Int

    if (visibility == "partial") {
      start = layoutManager.findFirstVisibleItemPosition() - headerCount(list)
      end = layoutManager.findLastVisibleItemPosition() - headerCount(list)
    } else if (visibility == "complete") {
      start = layoutManager.findFirstCompletelyVisibleItemPosition() - headerCount(list)
      end = layoutManager.findLastCompletelyVisibleItemPosition() - headerCount(list)
    } else {
      // Any visibility other than "partial" or "complete", including null, sends no event.
      return
    }

    if (list.firstVisibleIndex == start && list.lastVisibleIndex == end) return

    list.firstVisibleIndex = start
    list.lastVisibleIndex = end

    val event: WritableMap = Arguments.createMap()
    event.putInt("start", start)
    event.putInt("end", end)
    event.putString("visibility", visibility)

    rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(
      recycler.id, VISIBILITY_RANGE, event
    )
  }

  /**
   * Each event is registered as bubbling under its own name, which JavaScript receives as a prop
   * of the same name.
   */
  override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any>? {
    return mapOf(
      ON_END_REACHED to mapOf(
        PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_END_REACHED)
      ),
      ON_SCROLL_STATE_DRAGGING to mapOf(
        PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_SCROLL_STATE_DRAGGING)
      ),
      ON_SCROLL_STATE_SETTLING to mapOf(
        PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_SCROLL_STATE_SETTLING)
      ),
      ON_SCROLL_STATE_IDLE to mapOf(
        PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_SCROLL_STATE_IDLE)
      ),
      VISIBILITY_RANGE to mapOf(
        PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to VISIBILITY_RANGE)
      )
    )
  }

  /**
   * Chooses the refresh from notifyDataChangedIndices: none gives nothing, a first index of -1
   * gives a full refresh, and a last index of -1 or a descending pair gives nothing.
   */
  private fun intelligentDataHandling(list: ListState) {
    val adapter = list.adapter
    val data = list.data
    val notifyDataChangedIndices = list.notifyDataChangedIndices
    val newDataCount = data?.size() ?: 0
    val indicesCount = notifyDataChangedIndices?.size() ?: 0

    if (indicesCount == 0) return

    val start = notifyDataChangedIndices?.getInt(0) ?: -1
    val end = notifyDataChangedIndices?.getInt(indicesCount - 1) ?: -1


    if (start == -1) {
      adapter?.notifyDataSetChanged()
      return
    }

    if (end == -1) return

    if (start > end) return

    // With a header, indices [2, 5, 9] refresh positions 3, 6 and 10; the footer row is refreshed
    // too when every data item is listed.
    if (indicesCount < 4) {
      for (i in 0 until indicesCount) {
        val pos = notifyDataChangedIndices?.getInt(i)
        if (pos != null) {
          adapter?.notifyItemChanged(pos + headerCount(list))
        }
      }

      if (hasFooter(list) && indicesCount == newDataCount) {
        adapter?.notifyItemChanged(indicesCount + headerCount(list))
      }
    } else {
      // Check for split regions
      for (i in 1 until indicesCount) {
        val prevIndex = notifyDataChangedIndices?.getInt(i - 1) ?: -1
        val currIndex = notifyDataChangedIndices?.getInt(i) ?: -1

        if (prevIndex == -1 || currIndex == -1) {
          continue
        } else if (prevIndex + 1 != currIndex) {
          adapter?.notifyDataSetChanged()
          return
        }
      }
      // It's single range
      val notifyDataSetChangedRange = end - start + 1
      adapter?.notifyItemRangeChanged(
        start + headerCount(list),
        notifyDataSetChangedRange
      )
    }
  }

  /**
   * The first delivery only sets data; later ones also run the selective refresh, and a one-pixel
   * scroll follows either way.
   */
  override fun onAfterUpdateTransaction(parent: RecyclerView) {
    super.onAfterUpdateTransaction(parent)
    val state = lists[parent] ?: return
    val adapter = state.adapter
    val list = state.data
    // Data stays in ListState, so every later transaction resends it and reruns the refresh with
    // the last indices set.
    if (list != null) {
      if (adapter?.currentData() != null) {
        adapter?.setData(list)
        intelligentDataHandling(state)
      } else {
        adapter?.setData(list)
      }
      parent.smoothScrollBy(0, 1)
    }
  }

  override fun onDropViewInstance(view: RecyclerView) {
    super.onDropViewInstance(view)
    // After removal, late prop updates or children for this view are ignored.
    lists.remove(view)
  }

  override fun getCommandsMap(): Map<String, Int> {
    return mapOf(
      "onHeaderChange" to ON_HEADER_CHANGE
    )
  }

  override fun getName(): String {
    return REACT_CLASS
  }

  companion object {
    private const val REACT_CLASS = "RNDDreamList"
    private const val RECYCLER_VIEW_ID = 0
    private const val ON_HEADER_CHANGE = 1
    const val ON_END_REACHED = "onEndReached"
    const val ON_SCROLL_STATE_DRAGGING = "onScrollStateDragging"
    const val ON_SCROLL_STATE_SETTLING = "onScrollStateSettling"
    const val ON_SCROLL_STATE_IDLE = "onScrollStateIdle"
    const val VISIBILITY_RANGE = "visibilityRange"
    const val PHASED_REGISTRATION_NAMES = "phasedRegistrationNames"
    const val BUBBLED = "bubbled"
    /**
     * These names match the literal keys put into the visibilityRange event.
     */
    const val START = "start"
    const val END = "end"
    const val VISIBILITY = "visibility"
  }
}
