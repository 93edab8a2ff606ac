package com.app.dream11.core.layoutmanagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Always call super [Dream11NPAGridLayoutManager(Context, AttributeSet, int,int) ]
 * constructor in implementing custom class else xml based attributes will be ignored
 */

public class Dream11NPAGridLayoutManager extends GridLayoutManager {
  /**
   * This is the only constructor, so instances can come only from XML-style construction with
   * attrs and style arguments.
   */
  public Dream11NPAGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Disabling predictive animations avoids the extra pre-layout pass for appearing and
   * disappearing items.
   */
  @Override
  public boolean supportsPredictiveItemAnimations() {
    return false;
  }
}
