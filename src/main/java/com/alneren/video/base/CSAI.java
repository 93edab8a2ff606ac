/*
 * Carries a stream's client-side ad settings through a Parcel: whether ads are enabled, the ad tag
 * url, the provider and whether the ad UI shows. writeToParcel writes the two booleans as the ints
 * 1 or 0 around the two strings, and CREATOR reads them back in that order, so adding a field
 * means changing both together. enabled and the tag url stay mutable through their setters.
 */
package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Client-side ad settings for one stream (an ad tag played by the player around the content),
 * carried with the VideoSource as a Parcelable; the field order of writeToParcel and CREATOR is
 * the same.
 */
public final class CSAI implements Parcelable {
    public static final Creator<CSAI> CREATOR = new Creator<CSAI>() {
        @Override
        public CSAI createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, which matches the write order; any
            // nonzero int reads as true.
            return new CSAI(parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public CSAI[] newArray(int size) {
            return new CSAI[size];
        }
    };

    private boolean enabled;
    private String adTagUrl;
    private String provider;
    private boolean adUIEnabled;

    public CSAI(boolean enabled, String adTagUrl, String provider, boolean adUIEnabled) {
        this.enabled = enabled;
        this.adTagUrl = adTagUrl;
        this.provider = provider;
        this.adUIEnabled = adUIEnabled;
    }

    // Each set bit of the mask replaces the matching argument with its default: off, no tag, no
    // provider, ad UI on.
    public CSAI(boolean enabled, String adTagUrl, String provider, boolean adUIEnabled, int defaultsMask) {
        // For example, mask 9 (bits 1 and 8) gives enabled false and adUIEnabled true whatever was
        // passed, while keeping adTagUrl and provider. Mask 0 keeps every argument.
        this((defaultsMask & 1) == 0 && enabled, (defaultsMask & 2) != 0 ? null : adTagUrl,
                (defaultsMask & 4) != 0 ? null : provider, (defaultsMask & 8) != 0 || adUIEnabled);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Whether IMA's own ad controls (skip button) stay shown over client-side ads.
    public boolean isAdUIEnabled() {
        return adUIEnabled;
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(enabled ? 1 : 0);
        // writeString accepts null, so a missing tag or provider round-trips as null.
        parcel.writeString(adTagUrl);
        parcel.writeString(provider);
        parcel.writeInt(adUIEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CSAI(enabled=" + enabled + ", adTagUrl=" + adTagUrl + ", provider=" + provider + ", adUIEnabled=" + adUIEnabled + ')';
    }
}
