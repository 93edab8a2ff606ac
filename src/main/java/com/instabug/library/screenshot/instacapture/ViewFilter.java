package com.instabug.library.screenshot.instacapture;

import android.view.View;

/** it detects if a given view should not be captured in screenshot. */
public interface ViewFilter {
  /**
   * @return true if {@code view} should be hidden/masked in screenshot.
   */
  boolean matches(View view);

  /* View filters factory.*/
  ViewFilterFactory factory = ViewFilterFactory.INSTANCE;

  /* ViewFilters Factory. */
  final class ViewFilterFactory {
    static final ViewFilterFactory INSTANCE = new ViewFilterFactory();

    private ViewFilterFactory() {}

    /**
     * creates a view filter.
     *
     * @param viewType is the type of views to filter; unknown types give {@code null}.
     */
    public ViewFilter create(int viewType) {
      // Type 3 masks all views, 4 buttons and images, 5 buttons and texts, 2 private views; any
      // other type gives null, which callers must skip.
      ViewFilter filter = null;
      switch (viewType) {
        case 3:
          filter = MaskAllViewsFilter.INSTANCE;
          break;
        case 5:
          filter = ButtonsAndTextsViewFilter.INSTANCE;
          break;
        case 4:
          filter = ButtonsAndImagesViewFilter.INSTANCE;
          break;
        case 2:
          filter = PrivateViewFilter.INSTANCE;
          break;
      }
      return filter;
    }
  }
}
