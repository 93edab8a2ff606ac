package com.app.dream11.react

import java.io.Serializable
import common.PermissionCallback

/**
 * Only a grant starts the update; both kinds of denial report the same app-update error.
 */
class D11ReactJSIModuleImplPerformActionCallback(private val data: HashMap<String, Serializable?>, private val impl: D11ReactJSIModuleImpl) : PermissionCallback {
    public override fun onGranted() {
        impl.startAppUpdate(data)
    }

    public override fun onDenied() {
        impl.appUpdateError()
    }

    public override fun onPermanentlyDenied() {
        impl.appUpdateError()
    }

}
