package com.app.dream11.core.layoutmanagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Always call super [Dream11NPALinearLayoutManager(Context, AttributeSet, int,int) ]
 * constructor in implementing custom class else xml based attributes will be ignored
 */

public class Dream11NPALinearLayoutManager extends LinearLayoutManager {
  /**
   * This constructor takes no AttributeSet, so any layout-manager attributes set in XML are not
   * applied.
   */
  public Dream11NPALinearLayoutManager(Context context) {
    super(context);
  }

  public Dream11NPALinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Returning false turns off predictive item animations, and adapter changes animate without
   * pre-layout.
   */
  @Override
  public boolean supportsPredictiveItemAnimations() {
    return false;
  }
}
