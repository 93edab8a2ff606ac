package com.instabug.library.invocation.invoker.screenshotcaptorregistery;

import android.app.Activity;

/** Registers and unregisters an activity's screen capture callback. */
public interface ScreenCaptureRegistry {
    void register(Activity activity);

    void unregister(Activity activity);
}
