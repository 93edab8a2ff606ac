package com.app.dream11.react

import common.FeatureProvider
import common.HomeFeature

/**
 * Fetches the home feature from the provider singleton on every invocation.
 */
internal object D11ReactJSIModuleImplHomeFeature : Function0<HomeFeature> {
    public override operator fun invoke(): HomeFeature =
            FeatureProvider.getInstance().homeFeature

}
