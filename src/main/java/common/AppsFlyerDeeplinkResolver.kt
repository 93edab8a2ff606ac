package common

import android.content.Context

/** Answers whether AppsFlyer left a deep-link uri (AppsFlyerData) for React Native to open. */
class AppsFlyerDeeplinkResolver private constructor() {

    fun addListeners(onFound: () -> Unit, onMissing: () -> Unit) {
        if (!AppsFlyerData.getUri().isNullOrEmpty()) onFound() else onMissing()
    }

    companion object {
        @JvmStatic
        fun resolve(context: Context): AppsFlyerDeeplinkResolver = AppsFlyerDeeplinkResolver()
    }
}
