// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3, not served here): only the
// members the app calls. There is no ad server here, so no ads are ever loaded or played.
package com.google.ads.interactivemedia.v3.api;

public final class ImaSdkSettings {
    private String playerType;

    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }
}
