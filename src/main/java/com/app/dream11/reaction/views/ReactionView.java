/*
 * Image view that shows one reaction. It loads the reaction's URL with a locally resolved drawable
 * as fallback, and caches its own on-screen position for callers that need coordinates.
 */
package com.app.dream11.reaction.views;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import o.ImageLoader;
import o.Reaction;
import o.ReactionDrawables;

public class ReactionView extends AppCompatImageView {

  private final Reaction reaction;
  /**
   * Cached screen coordinates; a zero in either axis means not yet computed.
   */
  private final Point location = new Point();

  public ReactionView(Context context, Reaction reaction) {
    super(context);
    this.reaction = reaction;
    setScaleType(ImageView.ScaleType.FIT_XY);

    Drawable drawable = ReactionDrawables.getDrawable(reaction, context);
    // The same drawable serves as both placeholder and error image.
    ImageLoader.setImage(this, reaction.getUrl(), drawable, drawable, false, "", "");
  }

  public final Reaction getReaction() {
    return reaction;
  }

  public final Point getLocation() {
    // The check treats either coordinate being zero as stale, so a view truly at x=0 or y=0
    // re-queries the screen on every call.
    if (location.x == 0 || location.y == 0) {
      int[] array = new int[2];
      getLocationOnScreen(array);
      location.set(array[0], array[1]);
    }
    return location;
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // A layout pass can move the view, so the cached point is zeroed and the next getLocation()
    // measures again.
    super.onLayout(changed, left, top, right, bottom);
    // clear location to be recomputed
    getLocation().set(0, 0);
  }
}
