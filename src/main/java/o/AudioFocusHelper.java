/*
 * Holds one listener at a time and feeds it from a focus-change callback and a becoming-noisy
 * receiver. requestFocus stores the listener, asks for focus with the API that the Android version
 * supports, and registers the receiver once focus is granted. abandonFocus reverses both steps,
 * and release also drops the listener.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * Takes and gives up audio focus for a player view, tells it when focus is lost or regained, and
 * when the audio output becomes noisy (headphones unplugged) while it holds focus.
 */
public final class AudioFocusHelper {
    public interface Listener {
        void onAudioFocusChanged(boolean hasFocus);

        // A player that plays on another device (casting) takes no local audio focus.
        boolean isExternalPlayback();

        void onAudioBecomingNoisy();
    }

    private final Context context;
    private final AudioManager audioManager;
    private Listener listener;
    private AudioFocusRequest focusRequest;
    private boolean noisyReceiverRegistered;

    private final AudioManager.OnAudioFocusChangeListener focusChangeListener = focusChange -> {
        Listener current = listener;
        if (current != null) {
            // Only a full gain counts as having focus. Every loss, including transient and duck
            // losses, is reported as false.
            current.onAudioFocusChanged(focusChange == AudioManager.AUDIOFOCUS_GAIN);
        }
    };

    private final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Listener current = listener;
            if (current != null && AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                current.onAudioBecomingNoisy();
            }
        }
    };

    public AudioFocusHelper(Context context) {
        // The application context is kept so that this helper and its receiver registration do not
        // hold an Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    // True when focus was granted (or none is needed because playback is external).
    public boolean requestFocus(Listener listener) {
        this.listener = listener;
        // If playback is external or there is no audio service, this returns true without
        // requesting focus or registering the noisy receiver.
        if (listener.isExternalPlayback() || audioManager == null) {
            return true;
        }
        int result;
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 the request object is stored, because abandoning focus needs that same
            // object.
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build())
                    .setOnAudioFocusChangeListener(focusChangeListener)
                    .build();
            result = audioManager.requestAudioFocus(focusRequest);
        } else {
            // Older versions identify the request by its listener, so abandonFocus passes the same
            // listener.
            result = audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
        boolean granted = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        // The flag stops a second granted request from registering the receiver again.
        if (granted && !noisyReceiverRegistered) {
            context.registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            noisyReceiverRegistered = true;
        }
        return granted;
    }

    public void abandonFocus() {
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                if (focusRequest != null) {
                    audioManager.abandonAudioFocusRequest(focusRequest);
                    focusRequest = null;
                }
            } else {
                audioManager.abandonAudioFocus(focusChangeListener);
            }
        }
        if (noisyReceiverRegistered) {
            // Unregistering a receiver that is not registered throws, so the flag guards this
            // call.
            context.unregisterReceiver(noisyReceiver);
            noisyReceiverRegistered = false;
        }
    }

    // Gives up focus and forgets the listener.
    public void release() {
        abandonFocus();
        // The listener is cleared after focus is abandoned, so a focus callback that arrives late
        // finds no listener and does nothing.
        listener = null;
    }
}
