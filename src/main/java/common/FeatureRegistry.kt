/*
 * Keeps one process-wide set of feature objects, each built on demand from the service and
 * data-holder providers passed to init. Each feature sits in its own lazy, so the first getter
 * call builds it and later calls return that same instance. Several features also receive the
 * shared resource store, which is lazy too. init must run before instance is read, because reading
 * an unset lateinit property throws UninitializedPropertyAccessException. handleClass lets a
 * caller build one of three features early by passing its class.
 */
package common

import com.app.dream11.chat.SendbirdChatFeature
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.reactnativehome.PrefetchFeature
import o.AppVersionFeature as CurrentIndexFeature

class FeatureRegistry private constructor(
    private val serviceFactory: ServiceFactory,
    private val holderFactory: DataHolderFactory
) {

  // Every feature is created on first access and then reused.
  private val builderLazy = lazy { DefaultResourceStore }
  /**
   * The resources reference inside this lambda is only read when the lambda runs, after
   * construction, so it is safe that resources is declared further down.
   */
  private val scheduleDrawableLazy = lazy { ScheduleFeature(holderFactory.provider, serviceFactory.provider, resources) }
  private val secondaryFeatureLazy = lazy { SecondaryFeature(serviceFactory.provider, holderFactory.provider) }
  private val prefetchFeatureLazy = lazy { PrefetchFeature(serviceFactory.provider, holderFactory.provider) }
  private val outlineLazy = lazy { OutlineFeature(serviceFactory.provider, holderFactory.provider) }
  /**
   * Building this feature also builds the schedule feature through its getter, so both share one
   * schedule instance.
   */
  private val menuInfoLazy = lazy { MenuInfoFeature(getScheduleDrawable(), serviceFactory.provider, holderFactory.provider) }
  private val createImageButtonLazy = lazy { ImageButtonFeature(serviceFactory.provider, holderFactory.provider) }
  private val addStateLazy = lazy { StateFeature(holderFactory.provider, serviceFactory.provider) }
  private val lastKnownLocationLazy = lazy { LastKnownLocationFeature(serviceFactory.provider, holderFactory.provider) }
  private val interpolationLazy = lazy { InterpolationFeature(serviceFactory.provider, holderFactory.provider) }
  private val fadeLazy = lazy { FadeDurationFeature(holderFactory.provider, serviceFactory.provider, resources) }
  private val currentIndexLazy = lazy { CurrentIndexFeature(serviceFactory.provider, holderFactory.provider) }
  private val dispatchLazy = lazy { TouchEventFeature(serviceFactory.provider, holderFactory.provider, resources) }
  /**
   * Exposed through getStateDrawableIndex, not through a touch-named getter.
   */
  private val touchLazy = lazy { DrawableIndexFeature(holderFactory.provider, serviceFactory.provider, resources) }
  private val chatFeatureLazy = lazy { SendbirdChatFeature(holderFactory.provider, serviceFactory.provider) }
  private val actionBarContextLazy = lazy { ThemedContextFeature(holderFactory.provider, serviceFactory.provider) }
  private val isCheckedLazy = lazy { CheckedFeature(serviceFactory.provider, holderFactory.provider, resources) }
  private val progressLazy = lazy { ProgressFeature(serviceFactory.provider, holderFactory.provider) }
  private val builderInstanceLazy = lazy { BuilderFeature(serviceFactory.provider, holderFactory.provider, resources) }

  /**
   * This must stay below builderLazy. The delegate is read when this line runs, and builderLazy
   * would still be null if it were declared later.
   */
  private val resources: ResourceStore<ResourceEntry> by builderLazy
  fun getScheduleDrawable(): ScheduleFeature {
    return scheduleDrawableLazy.value
  }

  fun getSecondaryFeature(): SecondaryFeature {
    return secondaryFeatureLazy.value
  }

  fun getPrefetchFeature(): PrefetchFeature {
    return prefetchFeatureLazy.value
  }

  fun getOutline(): OutlineFeature {
    return outlineLazy.value
  }

  fun getMenuInfo(): MenuInfoFeature {
    return menuInfoLazy.value
  }

  fun getCreateImageButton(): ImageButtonFeature {
    return createImageButtonLazy.value
  }

  fun getAddState(): StateFeature {
    return addStateLazy.value
  }

  fun getLastKnownLocation(): LastKnownLocationFeature {
    return lastKnownLocationLazy.value
  }

  fun getInterpolation(): InterpolationFeature {
    return interpolationLazy.value
  }

  fun getFadeDuration(): FadeDurationFeature {
    return fadeLazy.value
  }

  fun getCurrentIndex(): CurrentIndexFeature {
    return currentIndexLazy.value
  }

  fun getDispatchTouchEvent(): TouchEventFeature {
    return dispatchLazy.value
  }

  fun getStateDrawableIndex(): DrawableIndexFeature {
    return touchLazy.value
  }

  /**
   * The return type is the interface, so callers only see IChatFeature and not the Sendbird class.
   */
  fun getChatFeature(): IChatFeature {
    return chatFeatureLazy.value
  }

  fun getActionBarThemedContext(): ThemedContextFeature {
    return actionBarContextLazy.value
  }

  fun getIsChecked(): CheckedFeature {
    return isCheckedLazy.value
  }

  fun getProgressFeature(): ProgressFeature {
    return progressLazy.value
  }

  fun getBuilder(): BuilderFeature {
    return builderInstanceLazy.value
  }

  // Creates the feature matching the given class ahead of its first use.
  fun handleClass(clazz: Class<out AnalyticsTracker>) {
    // Only an exact class match builds a feature; a subclass or any other class falls through and
    // nothing happens.
    when {
      clazz == CheckedFeature::class.java -> {
        getIsChecked()
      }
      clazz == TouchEventFeature::class.java -> {
        getDispatchTouchEvent()
      }
      clazz == DrawableIndexFeature::class.java -> {
        getStateDrawableIndex()
      }
    }
  }

  companion object {

    /**
     * Set only by init; calling init again replaces the registry, and every feature built so far
     * is lost with the old one.
     */
    lateinit var _instance: FeatureRegistry

    @JvmStatic
    val instance: FeatureRegistry
      get() = _instance

    /**
     * Must be called before any access through instance; the providers given here feed every
     * feature built afterwards.
     */
    @JvmStatic
    fun init(serviceFactory: ServiceFactory, holderFactory: DataHolderFactory) {
      _instance = FeatureRegistry(serviceFactory, holderFactory)
    }
  }
}
