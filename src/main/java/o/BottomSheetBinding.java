/*
 * Binds the bottom-sheet layout: inflate builds the view tree without a parent, looks up each
 * required child by ID, and wraps the found views in final fields; getRoot hands back the top
 * RelativeLayout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;

public final class BottomSheetBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FrameLayout bottomSheet;

  public final RelativeLayout rootRelativeLayout;

  public final FrameLayout stickyContainer;

  public BottomSheetBinding(RelativeLayout rootView, FrameLayout bottomSheet,
      RelativeLayout rootRelativeLayout, FrameLayout stickyContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.rootRelativeLayout = rootRelativeLayout;
    this.stickyContainer = stickyContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id before searching, so breaking out of the labelled block leaves id naming
   * the first child that was not found.
   */
  public static BottomSheetBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.st_bottom_sheet, null, false);
    int id = R.id.bottomSheet;
    missingId: {
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The inflated root is itself the RelativeLayout, so rootView and rootRelativeLayout refer
      // to the same view.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.sheetContainer;
      CoordinatorLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.stickyContainer;
      FrameLayout stickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyContainer == null) {
        break missingId;
      }

      return new BottomSheetBinding((RelativeLayout) rootView, bottomSheet, rootRelativeLayout,
          stickyContainer);
    }
    // Reached only when a lookup returned null; the numeric ID is turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
