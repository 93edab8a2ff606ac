/*
 * Exposes MQTT client operations to React Native, each keyed by a client id and forwarded to the
 * MqttBridge singleton. createMqtt registers a callback, so events the bridge raises for that
 * client reach JavaScript through the device event emitter. installJSIModule is the only method
 * marked as a React method. It hands the raw JS runtime pointer to native code and runs
 * synchronously, so its result is known immediately.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

import java.io.Serializable
import java.util.HashMap

import app.ClientConnectionManager as MqttBridge
import app.MqttConnectionOptions as MqttOptions
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = D11MqttModuleImpl.NAME)
class D11MqttModuleImpl(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName() = NAME

    // Installs the native JSI bindings once the JS runtime is available.
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installJSIModule(): Boolean {
        // The double-bang throws if the context has no holder yet.
        val jsContextHolder = reactApplicationContext.javaScriptContextHolder!!
        // A zero pointer means there is no runtime, so native install is skipped and false is
        // returned.
        if (jsContextHolder.get() != 0L) {
            nativeInstall(jsContextHolder.get())
            return true
        }
        return false
    }

    internal fun emitJsiEvent(eventName: String, map: WritableMap) {
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, map)
    }

    fun createMqtt(clientId: String, host: String, port: Int) {
        // The lambda relays every bridge event for this client to JavaScript under the bridge's
        // own event name.
        MqttBridge.createMqtt(clientId, host, port) { eventName, map -> emitJsiEvent(eventName, map) }
    }

    fun removeMqtt(clientId: String) {
        MqttBridge.remove(clientId)
    }

    fun connectMqtt(clientId: String, options: HashMap<String, Serializable>) {
        // The untyped map is wrapped in MqttOptions before the bridge sees it.
        MqttBridge.connect(clientId, MqttOptions(options))
    }

    fun disconnectMqtt(clientId: String) {
        MqttBridge.disconnect(clientId)
    }

    fun subscribeMqtt(eventId: String, clientId: String, topic: String, qos: Int) {
        MqttBridge.subscribe(eventId, clientId, topic, qos)
    }

    fun unsubscribeMqtt(eventId: String, clientId: String, topic: String) {
        MqttBridge.unsubscribe(eventId, clientId, topic)
    }

    fun getConnectionStatusMqtt(clientId: String): String {
        return MqttBridge.getConnectionStatus(clientId)
    }

    private external fun nativeInstall(runtimePointer: Long)

    companion object {
        // The annotation and getName both use this constant, so the registered name stays
        // consistent.
        const val NAME = "D11MqttModule"
    }
}
