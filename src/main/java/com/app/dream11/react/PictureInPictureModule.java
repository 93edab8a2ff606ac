/*
 * React Native bridge module whose single JS-callable method puts the current activity into
 * picture-in-picture mode, but only when that activity is a ReactHomeActivity. The static
 * device-event emitter is looked up from the React context in initialize(), so it is null until
 * the bridge has initialized this module.
 */
package com.app.dream11.react;

import android.app.Activity;
import android.app.PictureInPictureParams;

import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public final class PictureInPictureModule extends ReactContextBaseJavaModule {

  public static final String NAME = "PictureInPictureModule";

  /**
   * Static, so every instance shares it; each initialize() call overwrites it with the emitter
   * from the most recent context.
   */
  private static DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter;

  public PictureInPictureModule(ReactApplicationContext reactApplicationContext) {
    super(reactApplicationContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public void initialize() {
    super.initialize();
    eventEmitter =
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
  }

  @ReactMethod
  public final void enterPIPMode() {
    Activity activity = getReactApplicationContext().getCurrentActivity();
    // A null current activity or any other activity type fails this check, and the JS call then
    // does nothing and reports nothing.
    if (activity instanceof ReactHomeActivity) {
      ((ReactHomeActivity) activity).enterPictureInPictureMode(getPictureInPictureParams());
    }
  }

  private final PictureInPictureParams getPictureInPictureParams() {
    // No aspect ratio or actions are set on the builder, so platform defaults apply.
    PictureInPictureParams paramsBuilder = new PictureInPictureParams.Builder().build();
    return paramsBuilder;
  }


}
