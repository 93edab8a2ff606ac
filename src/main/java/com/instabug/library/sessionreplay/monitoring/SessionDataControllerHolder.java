/*
 * Exposes one fixed FeatureSessionDataController through the host interface. The controller is
 * checked non-null at construction and returned unchanged on every call, so the holder keeps no
 * state beyond that reference.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDataControllerHolder implements FeatureSessionDataControllerHost {
    private final FeatureSessionDataController sessionDataController;

    public SessionDataControllerHolder(FeatureSessionDataController sessionDataController) {
        Intrinsics.checkNotNullParameter(sessionDataController, "sessionDataController");
        this.sessionDataController = sessionDataController;
    }

    @Override // com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost
    public FeatureSessionDataController getSessionDataController() {
        return this.sessionDataController;
    }
}
