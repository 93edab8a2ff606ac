// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3, not served here): only the
// members the app calls. There is no ad server here, so no ads are ever loaded or played.
package com.google.ads.interactivemedia.v3.api.player;

import java.util.HashMap;
import java.util.List;

// The app's player as the SDK drives it during server-side ad insertion.
public interface VideoStreamPlayer {
    interface VideoStreamPlayerCallback {
        void onUserTextReceived(String userText);

        void onPause();

        void onResume();
    }

    void loadUrl(String url, List<? extends HashMap<String, String>> subtitles);

    void pause();

    void resume();

    void addCallback(VideoStreamPlayerCallback callback);

    void removeCallback(VideoStreamPlayerCallback callback);

    void onAdBreakStarted();

    void onAdBreakEnded();

    void onAdPeriodStarted();

    void onAdPeriodEnded();

    void seek(long positionMs);

    VideoProgressUpdate getContentProgress();

    int getVolume();
}
