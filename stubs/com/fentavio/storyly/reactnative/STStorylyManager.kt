// Stand-in for the Storyly React Native SDK's STStorylyManager, which no registry here serves: the
// view manager behind JavaScript's <Storyly> element. Its prop storylyInit ({"storylyId",
// "languageCode"}) starts the story bar's loading; the bar's events go to JavaScript as
// onStorylyLoaded ({"groups": [{"id", "title"}], "items": [...]}), onStorylyLoadFailed ({"message"}),
// onStoryOpen ({"groupId", "storyId"}), onStoryClose and onCheckout ({"items": [{"productId",
// "quantity", "totalPrice"}], "totalPrice", "currency"}).
package com.fentavio.storyly.reactnative

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.fentavio.storyly.StorylyListener
import com.fentavio.storyly.StorylyView
import com.fentavio.storyly.data.managers.processing.ProductListMapper
import o.Cart
import o.StorylyConfig
import o.StorylyGroup
import o.StorylySettings
import o.StorylyStory

class STStorylyManager : ViewGroupManager<StorylyView>() {

    override fun getName() = "STStoryly"

    override fun createViewInstance(reactContext: ThemedReactContext): StorylyView = StorylyView(reactContext).apply {
        storylyListener = Events(reactContext)
    }

    @ReactProp(name = "storylyInit")
    fun setStorylyInit(view: StorylyView, init: ReadableMap?) {
        if (init == null) return
        val language = if (init.hasKey("languageCode")) init.getString("languageCode") ?: "en" else "en"
        view.storylyInit = StorylyConfig(view.context, init.getString("storylyId") ?: "", StorylySettings(language))
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> =
        EVENTS.associateWith { mapOf("registrationName" to it) }

    private class Events(private val context: ReactContext) : StorylyListener {
        private fun send(view: StorylyView, name: String, data: WritableMap) =
            context.getJSModule(RCTEventEmitter::class.java).receiveEvent(view.id, name, data)

        override fun onStoryLoaded(view: StorylyView, groups: List<StorylyGroup>) {
            val list = Arguments.createArray()
            groups.forEach { list.pushMap(Arguments.createMap().apply { putString("id", it.groupId); putString("title", it.title) }) }
            val items = Arguments.createArray()
            ProductListMapper.invoke(view.items())?.forEach { items.pushString(it.toString()) }
            send(view, "onStorylyLoaded", Arguments.createMap().apply { putArray("groups", list); putArray("items", items) })
        }

        override fun onStoryLoadFailed(view: StorylyView, message: String) =
            send(view, "onStorylyLoadFailed", Arguments.createMap().apply { putString("message", message) })

        override fun onStoryOpened(view: StorylyView, group: StorylyGroup, story: StorylyStory) =
            send(view, "onStoryOpen", Arguments.createMap().apply { putString("groupId", group.groupId); putString("storyId", story.storyId) })

        override fun onStoryClosed(view: StorylyView) = send(view, "onStoryClose", Arguments.createMap())

        override fun onCheckout(view: StorylyView, cart: Cart) {
            val items = Arguments.createArray()
            cart.items.forEach {
                items.pushMap(Arguments.createMap().apply {
                    putString("productId", it.item.id); putInt("quantity", it.quantity); putDouble("totalPrice", it.totalPrice.toDouble())
                })
            }
            send(view, "onCheckout", Arguments.createMap().apply {
                putArray("items", items); putDouble("totalPrice", cart.totalPrice.toDouble()); putString("currency", cart.currency)
            })
        }
    }

    companion object {
        private val EVENTS = listOf("onStorylyLoaded", "onStorylyLoadFailed", "onStoryOpen", "onStoryClose", "onCheckout")
    }
}
