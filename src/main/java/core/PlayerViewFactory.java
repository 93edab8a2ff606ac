/*
 * Gives each caller a new player view on the given context; the private constructor leaves this
 * static method as the class's only use.
 */
package core;

import android.content.Context;

import com.alneren.video.base.PlayerView;
import com.alneren.video.players.alneren.AlneRenExoPlayerView;

/** Makes the player view a session plays in: the ExoPlayer view (PlayerType has no other backend). */
public final class PlayerViewFactory {
    private PlayerViewFactory() {
    }

    public static PlayerView createPlayerView(Context context) {
        return new AlneRenExoPlayerView(context);
    }
}
