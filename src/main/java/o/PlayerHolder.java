/*
 * Holds an ExoPlayer handed in after construction; the context is only null-checked and is not
 * kept.
 */
package o;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerHolder {
    private ExoPlayer player;

    public PlayerHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setPlayer(ExoPlayer exoPlayer) {
        Intrinsics.checkNotNullParameter(exoPlayer, "exoPlayer");
        // Only the first call stores a player; later calls leave it unchanged.
        if (this.player == null) {
            this.player = exoPlayer;
        }
    }
}
