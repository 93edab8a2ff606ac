/*
 * Acts as an activity-result callback that passes each result to D11PaymentManager, along with the
 * wallet name and the impl's appFeature.
 */
package com.app.dream11.react

import android.content.Intent

/**
 * Implementing Function3 lets an instance be passed wherever a (requestCode, resultCode, data)
 * result callback is expected.
 */
internal class D11ReactJSIModuleImplCreateWalletAccount(private val walletName: String, private val impl: D11ReactJSIModuleImpl) : Function3<Int, Int, Intent?, Unit> {
    public override operator fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        D11PaymentManager.handleActivityResult(requestCode, resultCode, data, walletName, impl.appFeature)
    }

}
