package com.app.dream11.react

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Build
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.core.service.cache.CacheController
import com.app.dream11.dream11.DreamApplication
import java.io.Serializable
import java.lang.ref.WeakReference
import common.AlraLinInitializer
import common.FeatureProvider
import common.PermissionHelper
import common.ReactMapConverter
import common.ReviewManagerProvider

/**
 * Dispatches one named action from React; an unknown action type does nothing.
 */
class D11ReactJSIModuleImplPerformAction(private val data: HashMap<String, Serializable?>, private val actionType: String, private val impl: D11ReactJSIModuleImpl) : Function0<Unit> {
    public override operator fun invoke() {
        val dataMap = ReactMapConverter.toReadableMap(data)

        when (actionType) {
            "inAppReview" -> {
                val context = impl.reactApplicationContext
                // Held weakly so the review request does not keep the context alive.
                val contextWeakRef = WeakReference<Context>(context)
                // Captured now, before the asynchronous review flow, so the activity used is the
                // one on top at request time.
                val currentActivity = DreamApplication.getInstance().topActivity
                contextWeakRef.get()?.let { safeContext ->
                    ReviewManagerProvider.getReviewManager(safeContext)
                }?.let {
                    // The review result arrives later; failures inside the handler are logged
                    // instead of propagating.
                    it.requestReviewFlow()?.addOnCompleteListener { task ->
                        try {
                            impl.performAppReviewAction(task, it, currentActivity)
                        } catch (e: Exception) {
                            impl.appFeature.pushLogsDataHighway("D11ReactJSIModuleImpl", "Perform app review action failed")
                        }
                    }
                } ?: run {
                    impl.appFeature.pushLogsDataHighway("D11ReactJSIModuleImpl", "Context was null")
                }
            }
            "sendUsageStats" -> {
                impl.appFeature.sendUsageStats()
            }

            "initAlraLin" -> {
                if (impl.depositFeature.isAlraLinEnabled())
                    AlraLinInitializer.initialize(DreamApplication.getInstance() as Application)
            }

            "showToast" -> {
                // Without a map there is nothing to show, so the whole action returns early.
                dataMap ?: return
                val title: String = dataMap.getString("title") ?: ""
                val message: String = dataMap.getString("message") ?: ""
                val toastType: String = dataMap.getString("toastType") ?: ""
                impl.showToast(title, message, toastType)
            }
            "createDpayWalletAccount" -> impl.createWalletAccount(dataMap)

            "updateOnBoarding" -> {
                dataMap ?: return
                // Both the in-memory state and the persisted flag are updated with the same value.
                val flag = dataMap.getBoolean("onBoardingFlag")
                impl.appFeature.setIsOnBoarding(flag)
                impl.appFeature.updateOnBoardingFlag(flag)
                if (dataMap.getBoolean("is_from_onboard_journey"))
                    impl.updateUnannouncedFlags()
            }

            "evictGamesAPICache" -> {
                // Clears only cache entries under the games path.
                CacheController().clearCache("/games")
            }
            "toggle_allow_screenshot" -> {
                impl.toggleScreenShot(dataMap.getBoolean("shouldBlockScreenShot"))
            }

            "rn_join_performed" -> {
                // Missing strings become empty so the published update never carries null text.
                val didJoinSuccessfully = dataMap.getBoolean("isSuccess")
                val message = dataMap.getString("message") ?: ""
                val shouldShowToast = dataMap.getBoolean("shouldHandleToast")
                val source = dataMap.getString("source") ?: ""
                FeatureProvider.getInstance()
                        .featureUpdatePublisher
                        .postFeatureUpdate(RNJoinFeatureUpdate(
                                didJoinSuccessfully,
                                message,
                                shouldShowToast,
                                source
                        )
                        )
            }

            "downloadAppUpdate" -> {
                // The raw map is passed on, not the converted one, because startAppUpdate takes
                // the HashMap.
                val finalData = data

                // Before Android 11 the update download needs the storage permission first
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    impl.startAppUpdate(finalData)
                } else {
                    PermissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            D11ReactJSIModuleImplPerformActionCallback(finalData, impl),
                            impl.currentActivity,
                            203
                    )
                }
            }
        }
    }

}
