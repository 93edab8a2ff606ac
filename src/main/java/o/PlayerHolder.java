package o;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerHolder {
    private ExoPlayer player;

    public PlayerHolder(Context context) {
        Checks.checkNotNullParameter(context, "context");
    }

    public final void setPlayer(ExoPlayer exoPlayer) {
        Checks.checkNotNullParameter(exoPlayer, "exoPlayer");
        if (this.player == null) {
            this.player = exoPlayer;
        }
    }
}
