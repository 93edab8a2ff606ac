/*
 * ReactViewGroup that holds one boolean flag set from JavaScript through its manager. It exposes
 * the shared view name both through getTagName and through Companion.getName.
 */
package com.garmeza.react.dreamlist;

import android.content.Context;

import com.facebook.react.views.view.ReactViewGroup;

public final class DreamListConditional extends ReactViewGroup {
  /**
   * Not final, but both static accessors read this same field, so the two names always agree.
   */
  private static String viewName = "RNDDreamListConditional";
  public static final Companion companion = new Companion((byte) 0);
  /**
   * False until the manager sets the prop.
   */
  private boolean conditional;

  public DreamListConditional(Context context) {
    super(context);
  }

  public final boolean getConditional() {
    return this.conditional;
  }

  public final void setConditional(boolean value) {
    this.conditional = value;
  }

  // The list adapter asks for the flag under this name.
  public final boolean hasCondition() {
    return this.conditional;
  }

  /**
   * Holder whose only behaviour is returning the view name. The byte constructor ignores its
   * argument and calls the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public static String getName() {
      return DreamListConditional.viewName;
    }

    public Companion(byte marker) {
      this();
    }
  }

  public static String getTagName() {
    return viewName;
  }
}
