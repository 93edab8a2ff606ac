/*
 * Base for state-saving fragment pager adapters. Subclasses supply a page title for each index,
 * and the adapter carries a map of serializable extras.
 */
package o;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class TitledFragmentPagerAdapter extends FragmentStatePagerAdapter {
  /**
   * Starts as an empty HashMap. getExtras returns this same instance, so callers' changes land in
   * it.
   */
  private Map<String, ? extends Serializable> extras = new HashMap<>();

  public TitledFragmentPagerAdapter(final FragmentManager fm) {
    super(validateFragmentManager(fm));
  }

  // checks the argument before it is handed to the superclass constructor
  private static FragmentManager validateFragmentManager(final FragmentManager fm) {
    Intrinsics.checkNotNullParameter(fm, "fm");
    return fm;
  }

  public final Map<String, Serializable> getExtras() {
    return (Map<String, Serializable>) extras;
  }

  public abstract String getTitle(int i);
}
