package com.app.dream11.react

import android.content.Intent
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.dream11.ReactTransparentActivity
import com.app.dream11.utils.FlowStates
import java.io.Serializable
import common.FeatureProvider
import common.ReactMapConverter
import common.ReactNavigator
import common.ReactRoute
import common.toFlowState

/**
 * Starts a flow by name: deep link, React route, or a native flow state.
 */
internal class D11ReactJSIModuleImplStartFlow(private val props: HashMap<String, Serializable?>,private val name: String, private val impl: D11ReactJSIModuleImpl) : Function0<Unit> {
    public override operator fun invoke() {
        val xProps = ReactMapConverter.toReadableMap(props)
        if(name == "DEEPLINK"){
            impl.redirectToDeepLink(xProps)
        }
        else if (name == "RN_FLOW"){
            // A missing route makes RN_FLOW a no-op.
            val routeName = xProps.getString("route")
            routeName?.let { route ->
                if (xProps.hasKey("isPopup") && xProps.getBoolean("isPopup")) {
                    // No current activity means no screen is started.
                    impl.reactApplicationContext.currentActivity?.let { act ->
                        act.startActivity(ReactTransparentActivity.createIntent(
                                act,
                                ReactRoute(
                                        route,
                                        ReactMapConverter.toMap(xProps.getMap("params"))
                                        )
                        ))
                    }
                } else {
                    impl.reactApplicationContext.currentActivity?.let { act ->
                        act.startActivity(ReactHomeActivity
                                .createIntent(
                                        act,
                                        ReactRoute(
                                                route,
                                                ReactMapConverter.toMap(xProps.getMap("params"))
                                        )
                                ))
                    }
                }
            }
        }
        else {
            // Set only while resolving a native flow state; an external intent never closes the
            // caller.
            var shouldClose = false
            // An external intent takes precedence over the named flow state.
            var flowToLaunch: Intent? = impl.checkAngGetExternalIntent(name, xProps)
            if (flowToLaunch == null) {
                FlowStates.findFlowStateFromString(name)?.let {
                    val flowState = it.toFlowState()
                    val flowProps = ReactMapConverter.toHashMap(xProps)

                    // Only a literal true closes the caller; absent or other values keep it open.
                    shouldClose = flowProps["shouldCloseSelf"] == true
                    val app = FeatureProvider.getInstance()
                            .appFeature
                    // The onboarding flag changes only when the key is present, so absence leaves
                    // it untouched.
                    if (flowProps.containsKey("setOnBoardingFlag")) {
                        val flag = flowProps["setOnBoardingFlag"] == true
                        app.updateOnBoardingFlag(flag)
                        app.setIsOnBoarding(flag)
                    }
                    flowState.putAllExtras(ReactMapConverter.toHashMap(xProps))
                    if (xProps.hasKey("clearTask") && xProps.getBoolean("clearTask")) flowState.clearTask()
                    // Forwarding defaults to true when the key is absent.
                    val canForward = if (flowProps.containsKey("shouldCallReactNavigator")) flowProps["shouldCallReactNavigator"] == true else true
                    // The React navigator is only tried when forwarding is allowed; otherwise an intent is launched
                    if (canForward && ReactNavigator.navigate(flowState,
                            impl.currentActivity
                    )) {
                        // The navigator handled it, so no intent is launched and the caller is not
                        // closed.
                        return
                    }
                    flowToLaunch = impl.getIntentForScreen(flowState)
                }
            }
            // Nothing happens when neither an external intent nor a flow state was found.
            flowToLaunch?.let {
                impl.reactApplicationContext.currentActivity?.let { act ->
                    act.startActivity(it)
                }
                // Finishes only after startActivity was attempted, so the caller closes behind the
                // new screen.
                if (shouldClose)
                    impl.currentActivity?.finish()
            }
        }
    }

}
