/*
 * Forwards each click to target.onPlayerClick with the player fixed at construction; the clicked
 * View is ignored.
 */
package o;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

public final class isNotEmpty implements View.OnClickListener {
    public final forEach target;
    public final ExoPlayer player;

    public isNotEmpty(forEach target, ExoPlayer player) {
        this.target = target;
        this.player = player;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        this.target.onPlayerClick(this.player);
    }
}
