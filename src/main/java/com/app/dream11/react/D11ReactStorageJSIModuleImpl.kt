package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import common.KeyValueStorage

/**
 * Exposes the key-value storage to JS, both as bridge methods and through a JSI binding installed
 * natively.
 */
@ReactModule(name = D11ReactStorageJSIModuleImpl.NAME)
class D11ReactStorageJSIModuleImpl(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName(): String {
        return NAME
    }
    val storage: KeyValueStorage by lazy {
        ServiceFactory.getInstance().device.get().haptikSdk.storage()
    }

    /**
     * Blocking so JS gets the result synchronously. A zero context pointer means no JS runtime is
     * attached, so nativeInstall only ever gets a non-zero pointer.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installStorageJSIModule(): Boolean {
        val rnContext = reactApplicationContext
        val jsContext = rnContext.javaScriptContextHolder!!
        val jsContextPtr: Long
        if (jsContext.get() != 0L) {
            jsContextPtr = jsContext.get()
            nativeInstall(jsContextPtr)
            return true
        }else {
            return false
        }
    }


    private external fun nativeInstall(jsContext: Long)

    /**
     * Values cross to JS as strings or Booleans. An unknown type returns defaultValue unchanged.
     */
    fun getValue(key: String, type: String, defaultValue: String): Any {
        when (type) {
            "number" -> {
                // Tries Int first; if that read or parsing the default as Int throws, tries Long;
                // if that throws too, the stored text (a fractional number) or else the raw default
                // is returned. For example a default of "3000000000" fails toInt and is read as Long.
                return try {
                    storage.getInt(key, defaultValue.toInt()).toString()
                } catch (e: Exception) {
                    try {
                        storage.getLong(key, defaultValue.toLong()).toString()
                    } catch (e: Exception) {
                        try {
                            storage.getString(key, defaultValue)
                        } catch (e: Exception) {
                            defaultValue
                        }
                    }
                }
            }
            "string" -> return storage.getString(key, defaultValue)
            "boolean" -> return storage.getBoolean(key, defaultValue.toBoolean())
            else -> return defaultValue
        }
    }

    fun setValue(key: String, type: String, value: String) {
        when (type) {
            "number" -> {
                try {
                    // Values outside the Int range are stored as Long, all others as Int, so
                    // getValue's Int-first read finds small numbers.
                    if (isLong(value)) {
                        storage.putLong(key, value.toLong())
                    } else if (value.toIntOrNull() == null && value.toDoubleOrNull() != null) {
                        // A fractional number is stored as its text, which getValue reads last.
                        storage.putString(key, value)
                    } else {
                        storage.putInt(key, value.toInt())
                    }
                } catch (e: Exception) {
                    // Unparseable numbers are dropped without storing anything.
                    e.message
                }
            }
            "string" -> storage.putString(key, value)
            "boolean" -> storage.putBoolean(key, value.toBoolean())
        }
    }

    // True only for numbers outside the Int range.
    private fun isLong(str: String): Boolean {
        try {
            val number = str.toLong()
            if (number > Int.MAX_VALUE || number < Int.MIN_VALUE) {
                return true
            }
        } catch (nfe: NumberFormatException) {
            return false
        }
        return false
    }

    fun removeKey(key: String) {
        storage.remove(key)
    }

    /**
     * Clears the whole store, including keys not written through this module.
     */
    fun removeAll() {
        storage.clear()
    }

    companion object {
        const val NAME = "D11StorageJSIModule"

        /**
         * Loads the native library holding nativeInstall when the class is first used, before any
         * instance can call it.
         */
        init {
            try {
                System.loadLibrary("d11androidcpp")
            } catch (e: Exception) {
                // Load failures are ignored.
            } catch (e: UnsatisfiedLinkError) {
            }
        }
    }
}
