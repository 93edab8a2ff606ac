package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import common.D11Storage

/**
 * Looks up storage through the service factory each time it is invoked.
 */
internal object D11ReactJSIModuleImplD11Storage : Function0<D11Storage> {
    public override operator fun invoke(): D11Storage =
            ServiceFactory.getInstance().device.component.storageProvider.storage

}
