// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3, not served here): only the
// members the app calls. There is no ad server here, so no ads are ever loaded or played.
package com.google.ads.interactivemedia.v3.api;

public final class AdError extends Exception {
    public enum AdErrorCode {
        FAILED_TO_REQUEST_ADS
    }

    private final AdErrorCode errorCode;

    public AdError(AdErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public AdErrorCode getErrorCode() {
        return errorCode;
    }
}
