package com.app.dream11.react

import common.CrashlyticsHelper

internal class D11ReactJSIModuleImplSetFirebaseCustomKey(private val key: String, private val value: String, private val impl: D11ReactJSIModuleImpl) : Function0<Unit> {
    /**
     * The value goes to both Crashlytics and the app feature; the key only to Crashlytics.
     */
    public override operator fun invoke() {
        CrashlyticsHelper.setCustomKey(key, value)
        impl.appFeature.recordCustomKey(value)
    }

}
