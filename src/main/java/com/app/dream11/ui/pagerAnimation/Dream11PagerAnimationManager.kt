/*
 * Exposes Dream11PagerAnimationView to React Native under the name Dream11PagerAnimation. Each
 * created view gets a PagerAnimationVM built from a fixed indicator drawable, a locale-dependent
 * Lottie file and this manager's page listener. The animate prop toggles the view model's active
 * field, which the view observes to start or stop its animation. Page selections come back through
 * the listener and are sent as carousel tracking events on the main thread.
 */
package com.app.dream11.ui.pagerAnimation

import com.app.dream11.localeManager.D11Locale
import com.app.dream11Pro.R
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import common.CarouselEvent
import common.FlowStyle
import common.LocaleProvider
import common.MainThreadRunner
import common.PageLabel
import common.PagerAnimationController
import common.PagerAnimationVM
import common.TrackerEventHolder

/**
 * Each view it creates keeps its own active state, in its view model.
 */
class Dream11PagerAnimationManager(val context: ReactApplicationContext) :
    ViewGroupManager<Dream11PagerAnimationView>() {

    override fun getName(): String = REACT_CLASS

    override fun createViewInstance(reactContext: ThemedReactContext): Dream11PagerAnimationView {
        // Passing null attrs picks the two-argument view constructor, which is the only one that
        // inflates the binding. Without the binding, the view model is stored but no controller is
        // built.
        return Dream11PagerAnimationView(reactContext, null).apply {
            setPagerAnimationVM(
                PagerAnimationVM(
                    pageIndicator = R.drawable.login_selection_players,
                    pageListener = pagerAnimationHandler,
                    lottieFile = getLottieFileName(),
                    config = PagerAnimationController.Config(17f, 28f, 4)
                )
            )
        }
    }

    @ReactProp(name = "animate", defaultBoolean = false)
    fun setAnimationEnabled(view: Dream11PagerAnimationView, isEnabled: Boolean) {
        // Repeated props with the same value are ignored, so the field is set only when the view's
        // flag flips.
        if (view.vm?.activeField()?.get() == isEnabled) return
        // A field that holds no value yet differs from false, so a first animate=false still
        // reaches set and notifies observers.
        view.vm?.activeField()?.set(isEnabled)
    }

    private fun getLottieFileName(): String {
        val currentLang = LocaleProvider.get().currentLocale()
        // Marathi uses the English animation file. Every other locale builds the file name from
        // its own androidLangKey.
        val lang = (if (currentLang == D11Locale.MARATHI) D11Locale.ENGLISH else currentLang).androidLangKey
        return "splash_to_mobile_$lang.json"
    }

    /**
     * One listener instance per manager, so every view this manager creates reports to the same
     * handler.
     */
    private val pagerAnimationHandler =
        object : PagerAnimationVM.PageChangeListener {
            override fun onPageSelected(selectedPage: Int) {
                sendCaraousalEvent(selectedPage)
            }

        }

    private fun sendCaraousalEvent(page: Int) {
        MainThreadRunner.runOnMain {
            TrackerEventHolder.get().tracker().trackEvent(
                CarouselEvent(
                    PageLabel(
                        when (page) {
                            0 -> "welcomeScreen"
                            1 -> "selectAMatch"
                            2 -> "createTeams"
                            3 -> "joinContests"
                            else -> "na"
                        }
                    ), FlowStyle("login_selection")
                )
            )
        }
    }

    companion object {
        const val REACT_CLASS = "Dream11PagerAnimation"
        const val ANIMATION_PAGE_COUNT = 4
    }
}
