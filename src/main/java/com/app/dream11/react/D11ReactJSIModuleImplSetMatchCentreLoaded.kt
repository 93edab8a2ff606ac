package com.app.dream11.react

import common.ExperimentTracker

internal class D11ReactJSIModuleImplSetMatchCentreLoaded(private val experimentNames: ArrayList<String>) : Function0<Unit> {
    /**
     * Reports which experiments were active once match centre has loaded.
     */
    public override operator fun invoke() {
        ExperimentTracker.onMatchCentreLoaded(experimentNames)
    }

}
