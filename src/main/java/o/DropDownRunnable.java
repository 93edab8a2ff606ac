/*
 * A Runnable whose run calls InstrumentAction on the stored media source values. The listener is
 * only stored alongside them, and run does not touch it.
 */
package o;

import com.fentavio.storyly.exoplayer2.core.source.ads.AdsMediaSource;

public final class DropDownRunnable implements Runnable {
   public final AdEventDispatcher.Listener baselineValues;
   public final AdsMediaSource.values mediaSourceValues;

   public DropDownRunnable(AdsMediaSource.values mediaSourceValues, AdEventDispatcher.Listener baselineValues) {
      this.mediaSourceValues = mediaSourceValues;
      this.baselineValues = baselineValues;
   }

   public final void run() {
      this.mediaSourceValues.InstrumentAction();
   }
}
