/*
 * Hosts one list cell whose child views are created from a JavaScript binding map. setBinding
 * creates one view per binding key through CellViewFactory, using each entry's tag and viewName,
 * and stores it under that key. setIndex tells JavaScript which row index this cell now shows by
 * sending an onBindIndex event for the cell's id.
 */
package com.garmeza.react.dreamlist

import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.RCTEventEmitter
import lib.CellViewFactory

class DreamListCell(private val reactContext: ReactContext): FrameLayout(reactContext) {
    /**
     * setBinding casts this to a non-null type, so it must not be null by then.
     */
    var uiManager: UIManagerModule? = reactContext.getNativeModule(UIManagerModule::class.java)
    private val viewsByName = mutableMapOf<String, View>()
    var cellBindings: ReadableMap? = null

    /**
     * Returns the same mutable map as views().
     */
    fun getViewMap() = viewsByName

    // The adapter reads the cell's bindings, views and UI manager under these names.
    fun viewTags() = cellBindings

    fun views() = viewsByName

    fun uiManager() = uiManager

    fun setIndex(index: Int) = sendBindIndex(index)

    fun setHeight(height: Int) {
        // Replaces any existing layout params: full parent width, with the given height.
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    fun setBinding(binding: ReadableMap) {
        cellBindings = binding

        val uiBlock = CellViewFactory<View>(uiManager as UIManagerModule)
        val iterator = binding.keySetIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            // Every binding value must be a map, or this throws; a missing viewName becomes an
            // empty string.
            val cellBinding = binding.getMap(key)!!
            val cellViewName = cellBinding.getString("viewName") ?: ""
            val cellViewTag = cellBinding.getInt("tag")

            // Replaces entries by key; entries from an earlier binding whose keys are missing here
            // stay in the map.
            viewsByName[key] = uiBlock.createView(cellViewTag, cellViewName)
        }
    }

    fun sendBindIndex(index: Int) {
        val event = Arguments.createMap()
        event.putInt("index", index)
        val receiveEvent = reactContext.getJSModule(RCTEventEmitter::class.java)
        // The payload is a map with a single "index" entry.
        receiveEvent.receiveEvent(id, "onBindIndex", event)
    }
}
