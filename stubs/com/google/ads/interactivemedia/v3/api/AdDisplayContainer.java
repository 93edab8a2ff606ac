// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3, not served here): only the
// members the app calls. There is no ad server here, so no ads are ever loaded or played.
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;

// Where ads would be drawn; keeps the friendly obstructions registered on it.
public final class AdDisplayContainer {
    private final List<FriendlyObstruction> obstructions = new ArrayList<>();

    public void registerFriendlyObstruction(FriendlyObstruction obstruction) {
        obstructions.add(obstruction);
    }
}
