package o;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays a slide's audio only when audio is set, the slide is not muted and the component tree
 * holds no video.
 */
public class StoryAudioPlayer {
    public String audioUrl;
    public MediaPlayer mediaPlayer;
    public boolean isPlaying = false;
    // An in-app flow step's voice-over stops when the step is closed.
    public boolean autoClose = true;

    public StoryAudioPlayer(Context context, FlowConfig config) {
        this(context, config.voiceOver);
    }

    public StoryAudioPlayer(Context context, SlideViewData data) {
        if (!data.audio.isEmpty() && !data.muted
                && !hasVideo(data.component)) {

            audioUrl = ViewUtils2.getMediaPath(context, data.audio);
            mediaPlayer = new MediaPlayer();

            if (data.loopAudio) {
                mediaPlayer.setLooping(true);
            }

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When the clip ends, stopping it resets the player so that play can load the
                    // source again.
                    StoryAudioPlayer.this.stop();
                }
            });
        }
    }

    /**
     * The data source is set and prepared on each play call; prepare blocks the calling thread
     * while it loads.
     */
    public void play() {
        if (audioUrl == null || audioUrl.isEmpty() || isPlaying) {
            return;
        }

        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepare();
            mediaPlayer.start();
            isPlaying = true;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void show() {
        play();
    }

    public void close() {
        stop();
    }

    public void stop() {
        if (isPlaying) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            isPlaying = false;
        }
    }

    /**
     * Searches the component tree recursively and returns true at the first "VIDEO" component.
     */
    public final Boolean hasVideo(SmartComponent component) {
        if (component == null) {
            return false;
        }

        if (component.type.equals("VIDEO")) {
            return true;
        }

        // Check nested Smart Components for a video
        for (SmartComponent child : component.children) {
            if (hasVideo(child)) {
                return true;
            }
        }

        return false;
    }
}
