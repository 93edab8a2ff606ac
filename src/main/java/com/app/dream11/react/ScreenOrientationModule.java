/*
 * React Native bridge module that lets JS set the screen orientation of the current activity, but
 * only when that activity is a ReactHomeActivity.
 */
package com.app.dream11.react;

import android.app.Activity;

import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public final class ScreenOrientationModule extends ReactContextBaseJavaModule {

  public static final String NAME = "ScreenOrientationModule";

  public ScreenOrientationModule(ReactApplicationContext reactApplicationContext) {
    super(reactApplicationContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * The int goes unchanged to setRequestedOrientation, so JS must send Android
   * ActivityInfo.SCREEN_ORIENTATION_* values.
   */
  @ReactMethod
  public final void changeOrientationTo(int orientation) {
    Activity activity = getReactApplicationContext().getCurrentActivity();
    // With no current activity or another activity type, the request is dropped silently.
    if (activity instanceof ReactHomeActivity) {
      ((ReactHomeActivity) activity).setRequestedOrientation(orientation);
    }
  }

}
