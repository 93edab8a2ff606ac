// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3, not served here): only the
// members the app calls. There is no ad server here, so no ads are ever loaded or played.
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

// With no ad server, a stream request fails: its error listeners are told on the main thread, and
// no ads manager is ever loaded.
public final class AdsLoader {
    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }

    private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean released;

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void requestStream(StreamRequest request) {
        AdErrorEvent event = new AdErrorEvent(new AdError(AdError.AdErrorCode.FAILED_TO_REQUEST_ADS,
                "No ad server for stream " + request.getAssetKey()));
        mainHandler.post(() -> {
            // A failure still queued when release is called is dropped here, so listeners are not
            // told after release.
            if (released) {
                return;
            }
            for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
                listener.onAdError(event);
            }
        });
    }

    public void release() {
        released = true;
        loadedListeners.clear();
        errorListeners.clear();
    }
}
