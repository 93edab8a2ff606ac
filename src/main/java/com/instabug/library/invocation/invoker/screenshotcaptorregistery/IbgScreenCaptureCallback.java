/*
 * Listens for the platform's screen-capture notification on an activity and, when a capture
 * happens, calls getInvocationRequested on the invocation manager given at construction.
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery;

import android.app.Activity;

import com.instabug.library.invocation.InvocationManagerContract;

public final class IbgScreenCaptureCallback implements Activity.ScreenCaptureCallback {
    private final InvocationManagerContract invocationManager;

    public IbgScreenCaptureCallback(InvocationManagerContract invocationManagerContract) {
        this.invocationManager = invocationManagerContract;
    }

    @Override
    public void onScreenCaptured() {
        InvocationManagerContract invocationManagerContract = this.invocationManager;
        // The manager may be null, and then a capture is ignored.
        if (invocationManagerContract != null) {
            invocationManagerContract.getInvocationRequested();
        }
    }
}
