package com.instabug.library.screenshot.instacapture;

import android.view.View;

/** Matches every view, so the whole screen is masked. */
public final class MaskAllViewsFilter implements ViewFilter {
  /* An instance of MaskAllViewsFilter.*/
  public static final MaskAllViewsFilter INSTANCE = new MaskAllViewsFilter();

  private MaskAllViewsFilter() {}

  @Override
  public boolean matches(View view) {
    return true;
  }
}
