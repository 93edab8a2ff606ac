package com.app.dream11.react

import common.AppFeature
import common.FeatureProvider

/**
 * Resolves the app feature lazily on each call, never caching an instance.
 */
internal object D11ReactJSIModuleImplAppFeature : Function0<AppFeature> {
    public override operator fun invoke(): AppFeature = FeatureProvider.getInstance().appFeature

}
