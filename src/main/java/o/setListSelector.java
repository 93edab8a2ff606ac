package o;

/**
 * Holds the result of a prepare: prompts and gravities indexed in parallel, a layout, and size
 * equal to the prompt count. The gravities array is cloned while the prompts array is kept as
 * given, and the attachment argument is not stored. matches compares two selectors index by index
 * with getTintList.valueOf.
 */
public final class setListSelector {

  public final getPrompt[] prompts;
  public final setDropDownGravity[] gravities;
  public final ActivityChooserView$InnerLayout layout;
  public final int size;

  public setListSelector(
      getPrompt[] prompts,
      setDropDownGravity[] gravities,
      ActivityChooserView$InnerLayout layout,
      Object attachment) {
    this.prompts = prompts;
    this.gravities = gravities.clone();
    this.layout = layout;
    this.size = prompts.length;
  }

  public boolean hasPrompt(int i) {
    return prompts[i] != null;
  }

  public boolean matches(setListSelector other) {
    // Arrays of different gravity lengths never match; the prompt arrays are then indexed by the
    // same positions, so they must be at least that long.
    if (other == null || other.gravities.length != gravities.length) {
      return false;
    }
    for (int i = 0; i < gravities.length; i++) {
      if (!matchesAt(other, i)) {
        return false;
      }
    }
    return true;
  }

  public boolean matchesAt(setListSelector other, int i) {
    if (other == null) {
      return false;
    }
    return getTintList.valueOf(prompts[i], other.prompts[i])
        && getTintList.valueOf(gravities[i], other.gravities[i]);
  }
}
