/*
 * Three entry points, each with its own route. sendEvent and onEvent hand the event to a JSI
 * module built with this module's context. sendCodegenEvent builds a NewEvents and tracks it
 * through the app feature from FeatureProvider.
 */
package com.app.dream11.react

import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.garmeza.react.bridge.D11ReactNativeEventModule
import common.FeatureProvider
import java.io.Serializable

/**
 * The event bridge: JavaScript's events go to the app's analytics, as the JSI module sends them.
 */
class D11ReactNativeEventModuleImpl(context: ReactApplicationContext) : D11ReactNativeEventModule(context) {

    /**
     * Each module instance creates its own JSI module rather than sharing one.
     */
    private val jsiModule = D11ReactJSIModuleImpl(context)

    override fun getName(): String = NAME

    @ReactMethod
    override fun sendEvent(event: String, data: ReadableMap) {
        // toHashMap converts the map into a HashMap of plain values; the cast to Serializable
        // values is unchecked, so nested maps and lists pass through as converted.
        jsiModule.sendEvent(event, data.toHashMap() as HashMap<String, Serializable>)
    }

    /** A generated event goes through the feature's codegen path with its properties. */
    @ReactMethod
    override fun sendCodegenEvent(event: String, data: ReadableMap) {
        val newEvent = NewEvents(event)
        // Each key of the map becomes one property of the event.
        data.toHashMap().forEach { (key, value) -> newEvent.addProperty(key, value) }
        FeatureProvider.getInstance().appFeature.trackCodegenEvent(newEvent)
    }

    /** Sends the event; nothing in the app answers an event with a value, so the answer is empty. */
    @ReactMethod(isBlockingSynchronousMethod = true)
    override fun onEvent(event: String, data: ReadableMap): String {
        // Blocking and synchronous: the JavaScript call waits until sendEvent has returned.
        sendEvent(event, data)
        return ""
    }

    companion object {
        const val NAME = "D11EventModule"
    }
}
