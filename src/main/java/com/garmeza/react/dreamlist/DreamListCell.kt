/*
 * A row view for the native list: a FrameLayout that builds its child views from a binding map and
 * reports to JavaScript which data index it should show. setBinding walks each entry of the map,
 * creates a view through CellViewFactory from the entry's tag and viewName, and stores it under
 * the entry's key in views. setHeight fixes the row to full width and a given pixel height.
 * bindIndex sends an onBindIndex event carrying the index, addressed by this view's id.
 */
package com.garmeza.react.dreamlist

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.RCTEventEmitter
import common.CellViewFactory
import android.view.View

@SuppressLint("ViewConstructor")
class DreamListCell(private val reactContext: ReactContext) : FrameLayout(reactContext) {
  var uiManager: UIManagerModule? = reactContext.getNativeModule(UIManagerModule::class.java)
  var cellBindings: ReadableMap? = null
  val views: MutableMap<String, View> = HashMap()

  fun setHeight(height: Int) {
    val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, height
    )
    this.layoutParams = params
  }

  fun setBinding(binding: ReadableMap) {
    cellBindings = binding
    val viewManager = CellViewFactory(uiManager as UIManagerModule)

    // Each entry must be a map, or getMap(...)!! throws; a repeated call replaces views under
    // matching keys and keeps keys the new binding lacks.
    val iter = binding.keySetIterator()
    while (iter.hasNextKey()) {
      val key: String = iter.nextKey()
      val value: ReadableMap = binding.getMap(key)!!
      val viewName = value.getString("viewName") ?: ""
      val tag = value.getInt("tag")
      views[key] = viewManager.createView(tag, viewName)
    }
  }

  fun bindIndex(index: Int) {
    val event: WritableMap = Arguments.createMap()
    event.putInt("index", index)
    // The event goes to the React view whose tag equals this cell's id, so the id must be set
    // before binding.
    reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(this.id, "onBindIndex", event)
  }
}
