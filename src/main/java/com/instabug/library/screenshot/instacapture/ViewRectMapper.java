/*
 * Turns a view into a rect in screen coordinates for masking. The rect is positioned by
 * getLocationOnScreen and sized by the view's full width and height.
 */
package com.instabug.library.screenshot.instacapture;

import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/** Maps view to a screen rect.*/
public final class ViewRectMapper implements RectMapper {
  /** an instance of view rect mapper.*/
  public static final ViewRectMapper INSTANCE = new ViewRectMapper();

  private ViewRectMapper() {}

  private final Rect toScreenRect(final View view) {
    final Rect visibleRect = getVisibleRect(view);
    int[] parentCoordinates = new int[2];
    view.getLocationOnScreen(parentCoordinates);
    visibleRect.top += parentCoordinates[1];
    // Bottom and right come from the view's size, not from the visible rect. For example, a hidden
    // view at screen (100, 200) sized 50 by 30 starts from the empty rect and maps to (100, 200,
    // 150, 230).
    visibleRect.bottom = visibleRect.top + view.getHeight();
    visibleRect.left += parentCoordinates[0];
    visibleRect.right = visibleRect.left + view.getWidth();
    return visibleRect;
  }

  private final Rect getVisibleRect(View view) {
    // A view that isn't VISIBLE, or whose root view has no parent, starts from an empty rect.
    View shownView = ((view.getVisibility() != View.VISIBLE) || (view.getRootView().getParent() == null)) ? null: view;
    if (shownView == null) {
      return new Rect();
    } else {
      Rect globalRect = new Rect();
      Rect result = view.getGlobalVisibleRect(globalRect) ? null : globalRect;
      if (result == null) {
        result = new Rect();
      }
      return result;
    }
  }

  @Override
  public Rect map(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    return toScreenRect(view);
  }
}
