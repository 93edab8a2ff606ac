package com.instabug.library.screenshot.instacapture;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/** Matches buttons and images (an ImageButton is an ImageView). */
public final class ButtonsAndImagesViewFilter implements ViewFilter {
  /* An instance of ButtonsAndImagesViewFilter.*/
  public static final ButtonsAndImagesViewFilter INSTANCE = new ButtonsAndImagesViewFilter();

  private ButtonsAndImagesViewFilter() {}

  @Override
  public boolean matches(View view) {
    return view instanceof Button || view instanceof ImageView;
  }
}
