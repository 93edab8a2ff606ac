package com.app.dream11.react

import java.io.Serializable
import common.PermissionCallback

/**
 * Denied and permanently denied both run the same fallback; only a grant passes the stored map on.
 */
class D11ReactJSIModuleImplPermissionCallback(private val listener: Function1<HashMap<String, Serializable?>, Unit>, private val map: HashMap<String, Serializable?>, private val image: Function0<Unit>) : PermissionCallback {
    public override fun onGranted() {
        listener(map)
    }

    public override fun onDenied() {
        image()
    }

    public override fun onPermanentlyDenied() {
        image()
    }

}
