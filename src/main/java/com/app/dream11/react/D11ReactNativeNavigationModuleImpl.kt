/*
 * Both bridge methods forward to a JSI module that this module creates with its own context;
 * arguments reach it unchanged apart from converting the flow data to a map.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.garmeza.react.bridge.D11ReactNativeNavigationModule
import java.io.Serializable

/**
 * The navigation bridge: JavaScript's flows and back presses go where the JSI module takes them.
 */
class D11ReactNativeNavigationModuleImpl(context: ReactApplicationContext) : D11ReactNativeNavigationModule(context) {

    private val jsiModule = D11ReactJSIModuleImpl(context)

    override fun getName(): String = NAME

    @ReactMethod
    override fun startFlow(flow: String, data: ReadableMap) {
        // The flow data is converted to a plain HashMap, and the cast to Serializable values is
        // unchecked.
        jsiModule.startFlow(flow, data.toHashMap() as HashMap<String, Serializable>)
    }

    @ReactMethod
    override fun handleBackPress() {
        jsiModule.handleBackPress()
    }

    companion object {
        const val NAME = "D11NavigationModule"
    }
}
