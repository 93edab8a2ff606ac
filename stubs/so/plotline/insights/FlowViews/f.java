// Stand-in for the Plotline SDK's sound control of a floating video flow (no registry here serves it):
// wraps the flow's video element (VideoFlowView) with a sound button (HaptikSDK$a) that turns the sound
// on and off; the window's state sets it too: sound is on in the full-screen window only.
package so.plotline.insights.FlowViews;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class f {
    public final ImageView HaptikSDK$a;
    private MediaPlayer player;
    private boolean sound;

    public f(VideoFlowView video) {
        video.videoView.setOnPreparedListener(mediaPlayer -> {
            player = mediaPlayer;
            mediaPlayer.setLooping(true);
            setState(sound);
            video.videoView.start();
        });
        HaptikSDK$a = new ImageView(video.getContext());
        HaptikSDK$a.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        HaptikSDK$a.setOnClickListener(v -> setState(!sound));
        video.addView(HaptikSDK$a, new FrameLayout.LayoutParams(96, 96, Gravity.BOTTOM | Gravity.END));
    }

    public void setState(boolean expanded) {
        sound = expanded;
        if (player != null) {
            player.setVolume(sound ? 1f : 0f, sound ? 1f : 0f);
        }
    }
}
