package com.instabug.library.screenshot.instacapture;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/** Matches buttons and views that show text (Button and EditText are TextViews). */
public final class ButtonsAndTextsViewFilter implements ViewFilter {
  /* An instance of ButtonsAndTextsViewFilter.*/
  public static final ButtonsAndTextsViewFilter INSTANCE = new ButtonsAndTextsViewFilter();

  private ButtonsAndTextsViewFilter() {}

  @Override
  public boolean matches(View view) {
    return view instanceof TextView || view instanceof ImageButton;
  }
}
