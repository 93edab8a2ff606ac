// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3, not served here): only the
// members the app calls. There is no ad server here, so no ads are ever loaded or played.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

import java.util.ArrayList;
import java.util.List;

// Where stream ads would be drawn, with the player the SDK would drive.
public final class StreamDisplayContainer {
    private final ViewGroup adContainer;
    private final VideoStreamPlayer videoStreamPlayer;
    private final List<FriendlyObstruction> obstructions = new ArrayList<>();

    StreamDisplayContainer(ViewGroup adContainer, VideoStreamPlayer videoStreamPlayer) {
        this.adContainer = adContainer;
        this.videoStreamPlayer = videoStreamPlayer;
    }

    public void registerFriendlyObstruction(FriendlyObstruction obstruction) {
        obstructions.add(obstruction);
    }
}
