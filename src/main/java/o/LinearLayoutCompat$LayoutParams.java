/*
 * A Runnable that keeps an ad source, load info and an IOException as public fields; running it
 * only calls values() on the source.
 */
package o;

import com.fentavio.storyly.exoplayer2.core.source.ads.AdsMediaSource;

import java.io.IOException;

public final class LinearLayoutCompat$LayoutParams implements Runnable {
    public final AdsMediaSource.values source;
    public final MediaLoadEvents.LoadInfo loadInfo;
    public final IOException error;

    public LinearLayoutCompat$LayoutParams(AdsMediaSource.values source, MediaLoadEvents.LoadInfo loadInfo, IOException error) {
        this.source = source;
        this.loadInfo = loadInfo;
        this.error = error;
    }

    @Override
    public final void run() {
        // loadInfo and error are not passed along here; only the stored source is invoked.
        this.source.values();
    }
}
