/*
 * View manager that registers DreamListConditional under the name supplied by that class's
 * Companion and copies the "conditional" prop onto the view's flag.
 */
package com.garmeza.react.dreamlist;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

public final class DreamListConditionalManager extends ViewGroupManager<DreamListConditional> {
  /**
   * Stored only so getContext can return it; nothing else here uses it.
   */
  private final ReactApplicationContext context;

  public DreamListConditionalManager(ReactApplicationContext context) {
    super();
    this.context = context;
  }

  public final ReactApplicationContext getContext() {
    return this.context;
  }

  @Override
  public String getName() {
    DreamListConditional.Companion companion = DreamListConditional.companion;
    // Taking the name from the view class keeps the registered name and the view's own name
    // identical.
    return DreamListConditional.Companion.getName();
  }

  /**
   * With no defaultBoolean given, removing the prop in JavaScript calls this setter with false.
   */
  @ReactProp(name = "conditional")
  public final void setConditional(DreamListConditional view, boolean conditional) {
    view.setConditional(conditional);
  }

  @Override
  protected DreamListConditional createViewInstance(ThemedReactContext reactContext) {
    return new DreamListConditional((Context) reactContext);
  }
}
