package com.app.dream11.react

import common.DeepLinkingFeature
import common.FeatureProvider

/**
 * Returns the provider's deep-linking state as the deep-linking feature.
 */
internal object D11ReactJSIModuleImplDeepLinkingFeature : Function0<DeepLinkingFeature> {
    public override operator fun invoke(): DeepLinkingFeature =
            FeatureProvider.getInstance().deepLinkingState

}
