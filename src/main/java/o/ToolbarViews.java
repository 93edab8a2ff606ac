/*
 * Finds the views a Toolbar holds for its title, subtitle and logo by scanning its direct
 * children. Text views are matched by their text against the toolbar's title or subtitle, and
 * image views by drawable constant state against the logo. Each finder returns null when nothing
 * matches.
 */
package o;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ToolbarViews {

  /**
   * Orders views by top edge; because the Comparator is raw, compare has to cast its arguments.
   */
  private static final Comparator<View> topComparator = new Comparator() {
    @Override public int compare(Object o1, Object o2) {
      return compareTop((View) o1, (View) o2);
    }
    public int compareTop(View o1, View o2) {
      return o1.getTop() - o2.getTop();
    }
  };

  @Nullable
  public static TextView findTitleView(Toolbar toolbar) {
    // Title and subtitle may share the same text, so either finder can collect several views. The
    // title is the topmost match and the subtitle the bottommost. For example, with both strings
    // "Home" and matching children at tops 10 and 40, the title is the view at 10 and the subtitle
    // the view at 40.
    List<TextView> titleViews = findTextViews(toolbar, toolbar.getTitle());
    return titleViews.isEmpty() ? null : Collections.min(titleViews, topComparator);
  }

  @Nullable
  public static TextView findSubtitleView(Toolbar toolbar) {
    List<TextView> subtitleViews = findTextViews(toolbar, toolbar.getSubtitle());
    return subtitleViews.isEmpty() ? null : Collections.max(subtitleViews, topComparator);
  }

  private static List<TextView> findTextViews(Toolbar toolbar, CharSequence text) {
    List<TextView> textViews = new ArrayList<>();
    // Only direct children are scanned, so nested views are never found.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      if (child instanceof TextView) {
        TextView potentialText = (TextView) child;
        // TextUtils.equals compares character content and accepts null on either side.
        if (TextUtils.equals(potentialText.getText(), text)) {
          textViews.add(potentialText);
        }
      }
    }
    return textViews;
  }

  @Nullable public static ImageView findLogoView(Toolbar toolbar) {
    return findImageViewWithDrawable(toolbar, toolbar.getLogo());
  }

  @Nullable
  private static ImageView findImageViewWithDrawable(Toolbar toolbar, Drawable drawable) {
    // Without a logo there is nothing to compare against, so the scan is skipped.
    if(drawable == null) {
      return null;
    }

    for(int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      if(child instanceof ImageView) {
        ImageView logoView = (ImageView) child;
        Drawable childDrawable = logoView.getDrawable();

        // Drawables loaded from the same resource normally share a ConstantState, so this finds
        // the logo even when the child holds a different Drawable instance. The first match in
        // child order wins.
        if(childDrawable != null && childDrawable.getConstantState() != null
                && childDrawable.getConstantState().equals(drawable.getConstantState())) {
          return logoView;
        }
      }
    }

    return null;
  }
}
