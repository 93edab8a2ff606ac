/*
 * Exposes a React Native module that installs a native JSI binding into the running JavaScript
 * runtime. It also offers pass-through accessors over a cache service that is obtained lazily.
 * installApiCacheJSIModule runs synchronously from JavaScript and hands the runtime pointer to
 * nativeInstall, so the library load in the companion must already have succeeded.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import o.ApiCache

@ReactModule(name = D11ReactApiCacheJSIModuleImpl.NAME)
class D11ReactApiCacheJSIModuleImpl internal constructor(context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {
  /**
   * Resolved on first use by any accessor, so the service lookup chain does not run when the
   * module is constructed.
   */
  private val apiCache: ApiCache by lazy {
    ServiceFactory.get().device.get().apiCacheProvider().get()
  }

  override fun getName(): String {
    return NAME
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun installApiCacheJSIModule(): Boolean {
    val context = reactApplicationContext
    val jsContext = context.javaScriptContextHolder!!
    // The holder is asserted non-null, so a missing holder throws. A zero pointer means no runtime
    // exists, and the method then returns false without calling native code.
    if (jsContext.get() != 0L) {
      nativeInstall(jsContext.get())
      return true
    }
    return false
  }

  fun getAll(): HashMap<String, String> {
    return apiCache.all()
  }

  fun getAllKeys(): java.util.ArrayList<String> {
    return apiCache.allKeys()
  }

  fun deleteByKeys(keys: java.util.ArrayList<String>): Boolean? {
    return apiCache.deleteByKeys(keys)
  }

  fun deleteAll(): Boolean? {
    return apiCache.deleteAll()
  }

  private external fun nativeInstall(jsiPtr: Long)

  companion object {
    const val NAME = "D11ApiCacheJSIModule"
    init {
      try {
        // Loading once per class keeps nativeInstall linked; an UnsatisfiedLinkError is caught by
        // name, as it is an Error, not an Exception.
        System.loadLibrary("d11androidcpp")
      } catch (e: Exception) {
        // Load failures are ignored
      } catch (e: UnsatisfiedLinkError) {
      }
    }
  }
}
