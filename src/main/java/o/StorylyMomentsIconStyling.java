/*
 * Value holder for five icon drawables used by the story view: like, unlike, like animation, view
 * count and options. equals, hashCode and toString all work over the five fields in constructor
 * order, so two instances holding the same drawables compare equal. Builder keeps its own five
 * fields and passes them to the constructor in build.
 */
package o;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data holder for the icon drawables used by Storyly Moments.
 */
public final class StorylyMomentsIconStyling {

  private Drawable storyViewCountIcon;
  private Drawable storyOptionsIcon;
  private Drawable storyLikeIcon;
  private Drawable storyLikeAnimationIcon;
  private Drawable storyUnlikeIcon;

  /**
   * Parameter order differs from the field declaration order; passing two drawables in swapped
   * positions would compile without error but swap the icons.
   */
  public StorylyMomentsIconStyling(
      Drawable storyLikeIcon,
      Drawable storyUnlikeIcon,
      Drawable storyLikeAnimationIcon,
      Drawable storyViewCountIcon,
      Drawable storyOptionsIcon
  ) {
    this.storyLikeIcon = storyLikeIcon;
    this.storyUnlikeIcon = storyUnlikeIcon;
    this.storyLikeAnimationIcon = storyLikeAnimationIcon;
    this.storyViewCountIcon = storyViewCountIcon;
    this.storyOptionsIcon = storyOptionsIcon;
  }

  public final Drawable getStoryViewCountIcon() {
    return this.storyViewCountIcon;
  }

  public final Drawable getStoryOptionsIcon() {
    return this.storyOptionsIcon;
  }

  public final Drawable getStoryLikeIcon() {
    return this.storyLikeIcon;
  }

  public final Drawable getStoryLikeAnimationIcon() {
    return this.storyLikeAnimationIcon;
  }

  public final Drawable getStoryUnlikeIcon() {
    return this.storyUnlikeIcon;
  }

  /**
   * Fields are compared in constructor order, and the first mismatch returns false.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof StorylyMomentsIconStyling)) {
      return false;
    } else {
      StorylyMomentsIconStyling that = (StorylyMomentsIconStyling) other;
      // Intrinsics.areEqual treats two nulls as equal and calls equals otherwise.
      if (!Intrinsics.areEqual(this.storyLikeIcon, that.storyLikeIcon)) {
        return false;
      } else if (!Intrinsics.areEqual(this.storyUnlikeIcon, that.storyUnlikeIcon)) {
        return false;
      } else if (!Intrinsics.areEqual(this.storyLikeAnimationIcon, that.storyLikeAnimationIcon)) {
        return false;
      } else if (!Intrinsics.areEqual(this.storyViewCountIcon, that.storyViewCountIcon)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.storyOptionsIcon, that.storyOptionsIcon);
      }
    }
  }

  @Override
  public int hashCode() {
    // A null drawable contributes 0, so an instance with all five icons null hashes to 0.
    int optionsHash = 0;
    int hash;
    if (this.storyLikeIcon == null) {
      hash = 0;
    } else {
      hash = this.storyLikeIcon.hashCode();
    }

    int likeHash = hash;
    if (this.storyUnlikeIcon == null) {
      hash = 0;
    } else {
      hash = this.storyUnlikeIcon.hashCode();
    }

    int unlikeHash = hash;
    if (this.storyLikeAnimationIcon == null) {
      hash = 0;
    } else {
      hash = this.storyLikeAnimationIcon.hashCode();
    }

    int likeAnimationHash = hash;
    if (this.storyViewCountIcon == null) {
      hash = 0;
    } else {
      hash = this.storyViewCountIcon.hashCode();
    }

    int viewCountHash = hash;
    if (this.storyOptionsIcon != null) {
      optionsHash = this.storyOptionsIcon.hashCode();
    }

    // Combines the five hashes with multiplier 31: if only storyLikeIcon is set with hash 1, the
    // result is 31^4 = 923521; if only storyOptionsIcon is set with hash 5, the result is 5.
    return (((likeHash * 31 + unlikeHash) * 31 + likeAnimationHash) * 31 + viewCountHash) * 31 + optionsHash;
  }

  @Override
  public String toString() {
    // Lists the fields in constructor order, printing null for unset drawables.
    return "StorylyMomentsIconStyling(storyLikeIcon=" + this.storyLikeIcon + ", storyUnlikeIcon=" + this.storyUnlikeIcon + ", storyLikeAnimationIcon=" + this.storyLikeAnimationIcon + ", storyViewCountIcon=" + this.storyViewCountIcon + ", storyOptionsIcon=" + this.storyOptionsIcon + ')';
  }

  /**
   * Collects the five drawables separately and turns them into an instance only in build.
   */
  public static final class Builder {

    private Drawable storyViewCountIcon;
    private Drawable storyLikeIcon;
    private Drawable storyOptionsIcon;
    private Drawable storyLikeAnimationIcon;
    private Drawable storyUnlikeIcon;

    /**
     * Arguments are passed in the constructor's order, not in the order these fields are declared.
     */
    public final StorylyMomentsIconStyling build() {
      return new StorylyMomentsIconStyling(
          this.storyLikeIcon,
          this.storyUnlikeIcon,
          this.storyLikeAnimationIcon,
          this.storyViewCountIcon,
          this.storyOptionsIcon
      );
    }
  }
}
