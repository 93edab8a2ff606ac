package com.app.dream11.react

import common.DepositFeature
import common.FeatureProvider

/**
 * The deposit feature is read from the provider's fadeDuration property.
 */
internal object D11ReactJSIModuleImplDepositFeature : Function0<DepositFeature> {
    public override operator fun invoke(): DepositFeature =
            FeatureProvider.getInstance().fadeDuration

}
