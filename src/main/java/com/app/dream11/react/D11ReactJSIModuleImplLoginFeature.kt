package com.app.dream11.react

import common.FeatureProvider
import common.LoginFeature

/**
 * Fetches the login feature from the provider singleton on every invocation.
 */
internal object D11ReactJSIModuleImplLoginFeature : Function0<LoginFeature> {
    public override operator fun invoke(): LoginFeature =
            FeatureProvider.getInstance().loginFeature

}
