package com.instabug.library.screenshot.instacapture;

import android.view.View;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * It's a view filter that accepts views matched by any view filter in a list of filters.
 *
 * @param filters is a list of filters.
 */
public final class CompositeViewFilter implements ViewFilter {
  /** a set of filters. */
  private final Set filters;

  /**
   * creates new composite view filter with {@code filters}
   *
   * @param filters is a list of filters.
   */
  public CompositeViewFilter(Collection filters) {
    Intrinsics.checkNotNullParameter(filters, "filters");
    this.filters = CollectionsKt.toSet(filters);
  }

  @Override
  public boolean matches(View view) {
    Set filters = this.filters;
    // An empty filter set matches nothing, so no view gets masked.
    if (filters instanceof Collection && filters.isEmpty()) {
      return false;
    }
    // Filters are tried in set order and the first match wins; later filters are not consulted.
    for (Object element : filters) {
      if (((ViewFilter) element).matches(view)) return true;
    }
    return false;
  }
}
