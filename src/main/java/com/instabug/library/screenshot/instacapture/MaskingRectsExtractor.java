package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.library.instacapture.screenshot.FieldHelper;
import com.instabug.library.instacapture.screenshot.RootViewInfo;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.util.ScreenUtility;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import kotlin.jvm.internal.Intrinsics;

/**
 * it extracts views rects that should be masked.
 *
 * @param viewsFilter is a views filter.
 * @param mapper is a view to rect mapper.
 */
public final class MaskingRectsExtractor implements ViewHierarchyExtractor {
  /** a view filter. views that are matched should be masked */
  private final ViewFilter viewsFilter;
  /** view rect mapper.*/
  private final RectMapper mapper;

  public MaskingRectsExtractor(ViewFilter viewsFilter, RectMapper mapper) {
    Intrinsics.checkNotNullParameter(viewsFilter, "viewsFilter");
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    this.viewsFilter = viewsFilter;
    this.mapper = mapper;
  }

  @Override
  public Future extract(Activity activity) {
    Intrinsics.checkNotNullParameter(activity,"activity");
    // The hierarchy walk runs on the activity's UI thread; the caller gets a Future and waits on
    // it only when a bitmap is ready to be masked.
    final FutureTask rects =
        new FutureTask<>(
            () -> {
              // Roots are gathered with the ignored view ids from CoreServiceLocator.
              final Iterable rootViews =
                  FieldHelper.getRootViews(activity, CoreServiceLocator.getIgnoredViewsIds());
              final List viewRects = new ArrayList<>();
              Intrinsics.checkNotNullExpressionValue(rootViews, "roots");
              for (RootViewInfo root : (Iterable<RootViewInfo>) rootViews) {
                View v = root.getView();
                Intrinsics.checkNotNullExpressionValue(v, "root.view");
                collectVisible(v, viewRects);
              }
              // The cutout shift is applied only after every root has been walked, so each rect
              // from any root is shifted exactly once.
              for (Object rect : viewRects) {
                adjustForCutout(activity, (Rect) rect);
              }
              return viewRects;
            });
    activity.runOnUiThread(rects);
    Intrinsics.checkNotNullExpressionValue(
        rects,
        "submitIOTask {\n        v\u2026it) }\n        rects\n    }");
    return rects;
  }

  private void collectVisible(View view, List collector) {
    // A matched view is masked as a whole and its children are not visited; only unmatched
    // ViewGroups are descended into.
    if (viewsFilter.matches(view)) {
      final Rect rect = mapper.map(view);
      collector.add(rect);
    } else if (view instanceof ViewGroup) {
      final ViewGroup container = (ViewGroup) view;
      int childCount = container.getChildCount();
      for (int position = 0; position < childCount; ++position) {
        View child = container.getChildAt(position);
        Intrinsics.checkNotNullExpressionValue(child, "child");
        collectVisible(child, collector);
      }
    }
  }

  private void adjustForCutout(Activity activity,Rect rect) {
    // Shifts horizontally only. With a left inset of 80, a rect spanning 100..300 becomes 20..220;
    // top and bottom stay as mapped.
    int inset = ScreenUtility.getLeftCutoutIfApplicable(activity);
    rect.left -= inset;
    rect.right -= inset;
  }
}
