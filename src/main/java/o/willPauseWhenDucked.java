/*
 * Implements initOrResetVelocityTracker by fetching a canOverScroll from the factory in init and
 * always allowing caching.
 */
package o;

import jmjou.jmjou_2;

public final class willPauseWhenDucked implements initOrResetVelocityTracker {
  public canOverScroll overScroll;

  @Override public final void init(jmjou_2 factory, jmjou_2.chmha params) {
    this.overScroll = factory.values(canOverScroll.class);
  }

  @Override public final boolean isCachingAllowed() {
    return true;
  }
}
