package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;

import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

/** It extracts masking rects asynchronously. */
public interface ViewHierarchyExtractor {
  /* ViewHierarchyExtractor factory.*/
  HierarchyExtractorFactory factory = HierarchyExtractorFactory.INSTANCE;

  /** extracts view hierarchy of {@code activity} asynchronously. */
  Future extract(Activity activity);

  /** ViewHierarchyExtractor factory. */
  final class HierarchyExtractorFactory {
    static final HierarchyExtractorFactory INSTANCE = new HierarchyExtractorFactory();

    private HierarchyExtractorFactory() {}

    /**
     * creates a view hierarchy extractor.
     *
     * @param viewsFilter is the views filter.
     * @param viewToRectMapper is the view to rect mapper.
     */
    public ViewHierarchyExtractor create(ViewFilter viewsFilter, RectMapper viewToRectMapper) {
      Intrinsics.checkNotNullParameter(viewsFilter, "viewsFilter");
      Intrinsics.checkNotNullParameter(viewToRectMapper, "viewToRectMapper");
      // Always returns a new MaskingRectsExtractor; no instance is shared between calls.
      return new MaskingRectsExtractor(viewsFilter, viewToRectMapper);
    }

    /**
     * creates a view hierarchy extractor, using the defaults provided by
     * {@link CoreServiceLocator} for the arguments whose bit is set in {@code i}.
     *
     * @param viewsFilter the composed views filter of {@link CoreServiceLocator} when bit 1 is set.
     * @param viewToRectMapper the views to rect mapper of {@link CoreServiceLocator} when bit 2 is set.
     */
    public static ViewHierarchyExtractor create(
        HierarchyExtractorFactory hierarchyExtractorFactory,
        ViewFilter viewsFilter,
        RectMapper viewToRectMapper,
        int i,
        Object obj) {
      // Bit 1 replaces viewsFilter and bit 2 replaces viewToRectMapper with the CoreServiceLocator
      // defaults, so the passed values are ignored for set bits. Example: i = 3 uses both
      // defaults, so callers may pass nulls; i = 0 uses both arguments as given. obj is unused.
      return hierarchyExtractorFactory.create(
          (i & 1) != 0 ? CoreServiceLocator.getComposedViewsFilter() : viewsFilter,
          (i & 2) != 0 ? CoreServiceLocator.getViewsToRectMapper() : viewToRectMapper);
    }
  }
}
