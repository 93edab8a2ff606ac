package o;

import com.fentavio.storyly.storylypresenter.storylylayer.s;

public final class TickRunnable implements Runnable {

    public final s layer;

    public TickRunnable(s layer) {
        this.layer = layer;
    }

    @Override
    public void run() {
        s s1 = this.layer;
        // With no state set the layer is treated as paused.
        PlaybackState state = s1.ah$a;
        // Elapsed time only advances while playing; the tick is rescheduled either way.
        if (state != null && state.isPlaying()) {
            // Adds 200 to match the 200 ms repost delay, so the counter tracks elapsed
            // milliseconds while playing.
            s1.HaptikSDK$c += 200;
            s1.HaptikSDK$a().invoke(s1.HaptikSDK$c);
        }
        // Reposts unconditionally, so the tick runs until its callbacks are removed from that
        // handler.
        s.values(this.layer).postDelayed(this, 200);
    }
}
