/*
 * A Runnable whose constructor ignores its ad source and instrument, and whose run does nothing.
 */
package o;

import com.fentavio.storyly.exoplayer2.core.source.ads.AdsMediaSource;

public final class LinearLayoutCompat$DividerMode implements Runnable {
    public LinearLayoutCompat$DividerMode(AdsMediaSource source, AdsMediaSource.Instrument instrument) {
    }

    @Override
    public final void run() {
    }
}
