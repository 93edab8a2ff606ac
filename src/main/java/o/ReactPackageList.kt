/*
 * A ReactPackage that builds its native modules and view managers in two parts. First it creates
 * instances of the classes it was given, by reflection; then it adds the modules and view managers
 * made by each library package in APP_PACKAGES. The instance reads only APP_PACKAGES and its two
 * constructor lists. APP_MODULES and APP_VIEW_MANAGERS are lists kept for callers to pass in.
 */
package o

import com.app.dream11.react.D11MqttModuleImpl
import com.app.dream11.react.D11PaymentManager
import com.app.dream11.react.D11ReactApiCacheJSIModuleImpl
import com.app.dream11.react.D11ReactJSIModuleImpl
import com.app.dream11.react.D11ReactNativeAttributionModuleImpl
import com.app.dream11.react.D11ReactNativeEventModuleImpl
import com.app.dream11.react.D11ReactNativeNavigationModuleImpl
import com.app.dream11.react.D11ReactStorageJSIModuleImpl
import com.app.dream11.react.NativeChatWindowViewGroupManager
import com.app.dream11.react.NativeFragmentViewGroupManager
import com.app.dream11.react.PictureInPictureModule
import com.app.dream11.react.ScreenOrientationModule
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationManager
import com.evberia.EvbeRiaModule
import com.evnora.EvnoRaModule
import com.facebook.react.ReactPackage
import com.garmeza.react.bridge.NativeShimmerViewManager
import com.garmeza.react.countdowntimer.CountDownTimerManager
import com.garmeza.react.bridge.NewNativeShimmerViewManager
import com.garmeza.react.dreamlist.DreamListCellManager
import com.garmeza.react.dreamlist.DreamListConditionalManager
import com.garmeza.react.dreamlist.DreamListManager
import com.quatelio.QuateLioModule
import com.zensavel.ZensaVelModule
import jp.alneren.FCPlayerModule
import jp.alneren.FCPlayerManager
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ViewManager

/**
 * Every listed class needs a public constructor that takes just a ReactApplicationContext.
 * Otherwise getConstructor throws NoSuchMethodException when React asks this package for its
 * modules or views. An exception thrown inside that constructor comes out wrapped in
 * InvocationTargetException.
 */
class ReactPackageList(
  private val nativeModules: List<Class<out ReactContextBaseJavaModule>>,
  private val nativeViewManagers: List<Class<out ViewManager<*, *>>>,
) : ReactPackage {

  /**
   * Each call builds fresh instances, with the given classes first and then the library ones. For
   * example, two given classes plus a library package that makes one manager yields three
   * managers. A class listed twice is instantiated twice.
   */
  override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> {
    return nativeViewManagers.map { clazz ->
      clazz.getConstructor(ReactApplicationContext::class.java)
        .newInstance(reactContext)
    }.plus(APP_PACKAGES.flatMap { it.createViewManagers(reactContext) }).toMutableList()
  }

  /**
   * Works like createViewManagers: the given module classes are instantiated through their
   * one-argument constructor, then each library package's modules are appended in order.
   */
  override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
    return nativeModules.map { clazz ->
      clazz.getConstructor(ReactApplicationContext::class.java)
        .newInstance(reactContext)
    }.plus(APP_PACKAGES.flatMap { it.createNativeModules(reactContext) }).toMutableList()
  }

  companion object {
    /** Library packages whose modules and views JavaScript finds with the app's own. */
    @JvmField
    val APP_PACKAGES: List<ReactPackage> = listOf(StorylyPackage())

    /** The app's own native modules, each found by JavaScript under its getName(). */
    @JvmField
    val APP_MODULES: List<Class<out ReactContextBaseJavaModule>> = listOf(
      D11MqttModuleImpl::class.java,
      D11ReactApiCacheJSIModuleImpl::class.java,
      D11ReactJSIModuleImpl::class.java,
      D11ReactStorageJSIModuleImpl::class.java,
      PictureInPictureModule::class.java,
      ScreenOrientationModule::class.java,
      FCPlayerModule::class.java,
      D11PaymentManager::class.java,
      D11ReactNativeEventModuleImpl::class.java,
      D11ReactNativeNavigationModuleImpl::class.java,
      QuateLioModule::class.java,
      EvbeRiaModule::class.java,
      EvnoRaModule::class.java,
      ZensaVelModule::class.java,
      D11ReactNativeAttributionModuleImpl::class.java,
    )

    /** The app's own native views, each found by JavaScript under its getName(). */
    @JvmField
    val APP_VIEW_MANAGERS: List<Class<out ViewManager<*, *>>> = listOf(
      DreamListManager::class.java,
      DreamListCellManager::class.java,
      DreamListConditionalManager::class.java,
      NativeShimmerViewManager::class.java,
      NewNativeShimmerViewManager::class.java,
      CountDownTimerManager::class.java,
      NativeFragmentViewGroupManager::class.java,
      NativeChatWindowViewGroupManager::class.java,
      Dream11PagerAnimationManager::class.java,
      FCPlayerManager::class.java,
    )
  }
}
