/*
 * Binds a list item layout: inflate creates the tree without a parent, finds the badge, icon and
 * pin icon holders and the title by ID, and stores them in final fields; getRoot and getRootLayout
 * both return the same LinearLayout root.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;

public final class ListViewItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout badgeHolder;

  public final FrameLayout iconHolder;

  public final FrameLayout pinIconHolder;

  public final TextView title;

  public ListViewItemBinding(LinearLayout rootView, FrameLayout badgeHolder,
      FrameLayout iconHolder, FrameLayout pinIconHolder, TextView title) {
    this.rootView = rootView;
    this.badgeHolder = badgeHolder;
    this.iconHolder = iconHolder;
    this.pinIconHolder = pinIconHolder;
    this.title = title;
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The lookups run in a fixed order and id is updated before each one, so the first missing child
   * is the one named in the error.
   */
  public static ListViewItemBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.st_list_view_item, null, false);
    int id = R.id.st_badge_holder;
    missingId: {
      FrameLayout badgeHolder = ViewBindings.findChildViewById(rootView, id);
      if (badgeHolder == null) {
        break missingId;
      }
      id = R.id.st_icon_holder;
      FrameLayout iconHolder = ViewBindings.findChildViewById(rootView, id);
      if (iconHolder == null) {
        break missingId;
      }
      id = R.id.st_pin_icon_holder;
      FrameLayout pinIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (pinIconHolder == null) {
        break missingId;
      }
      id = R.id.st_storyly_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails with a
      // ClassCastException.
      return new ListViewItemBinding((LinearLayout) rootView, badgeHolder, iconHolder,
          pinIconHolder, title);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
