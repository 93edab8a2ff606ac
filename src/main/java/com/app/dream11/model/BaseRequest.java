/*
 * Builds the shared fields that each request carries: site, device, app and attribution
 * identifiers. The constructor fills them from a DeviceHelper and an IEventDataProvider. The
 * device and appId values come from decrypt, which reads the static cipherKey; the static
 * initializer sets that key at class load, before any constructor can run. getAppInfoBuilder later
 * copies appId and the two attribution fields into a GraphQL AppInfoRequest.
 */
package com.app.dream11.model;

import android.graphics.Color;
import android.media.AudioTrack;

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest;

import java.io.Serializable;

import common.CipherState;
import common.ConstructorMarker;
import common.DeviceHelper;
import common.GraphqlInput;
import common.SiteUtil;

public class BaseRequest implements Serializable {
    private static final long serialVersionUID = 121L;
    public static final Companion Companion;
    // XOR key for the encrypted string literals
    private static long cipherKey;
    private String device;
    private String appId;
    private String appsFlyerChannelName;
    private String appsFlyerId;
    private String deviceId;
    private int siteId;

    static {
        // Runs before Companion is created, so cipherKey is already set when any decrypt call is
        // made.
        initCipherKey();
        Companion = new Companion(null);
    }

    public BaseRequest(DeviceHelper device, IEventDataProvider eventsData) {
        // SiteUtil returns the site as a string; a null or non-numeric value makes parseInt throw
        // NumberFormatException, and construction fails.
        this.siteId = Integer.parseInt(SiteUtil.getSite(device));
        this.device = decrypt(Color.blue(0) + 2293, new char[]{}).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        // The key is 13830 minus the sign of the maximum volume: 13829 when it is positive, 13830
        // when zero, 13831 when negative.
        this.appId = decrypt(13830 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), new char[]{}).intern();
        String id = device.getDeviceId();
        // A null device id is stored as an empty string, so getDeviceId does not return null right
        // after construction.
        this.deviceId = id == null ? "" : id;
        // When the provider has no attribution data, appsFlyerId and appsFlyerChannelName both
        // stay null.
        if (eventsData.getAppsFlyerData() != null) {
            this.appsFlyerId = eventsData.getAppsFlyerData().getAppsFlyerId();
        }
        if (eventsData.getAppsFlyerData() != null) {
            this.appsFlyerChannelName = eventsData.getAppsFlyerData().getChannelName();
        }
    }

    public final int getSiteId() {
        return this.siteId;
    }

    public final void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public final String getDevice() {
        return this.device;
    }

    public final void setDevice(String device) {
        this.device = device;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    protected final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final String getAppsFlyerId() {
        return this.appsFlyerId;
    }

    protected final void setAppsFlyerId(String appsFlyerId) {
        this.appsFlyerId = appsFlyerId;
    }

    public final String getAppsFlyerChannelName() {
        return this.appsFlyerChannelName;
    }

    protected final void setAppsFlyerChannelName(String appsFlyerChannelName) {
        this.appsFlyerChannelName = appsFlyerChannelName;
    }

    /**
     * Each value is wrapped with GraphqlInput.Companion.wrap, and the remaining eight optional
     * slots get null; the method is public and not final, so subclasses may override it.
     */
    public AppInfoRequest getAppInfoBuilder() {
        return new AppInfoRequest(GraphqlInput.Companion.wrap(this.appId), GraphqlInput.Companion.wrap(this.appsFlyerChannelName), GraphqlInput.Companion.wrap(this.appsFlyerId), null, null, null, null, null, null, null, null, 2040, null);
    }

    // Decodes an encrypted literal: each char is XORed with index * key and the class key
    private static String decrypt(int key, char[] chars) {
        String result;
        // The loop uses the static CipherState key and index as its working state, so the lock
        // keeps concurrent calls from overwriting each other.
        synchronized (CipherState.lock) {
            CipherState.key = key;
            char[] decoded = new char[chars.length];
            CipherState.index = 0;
            while (CipherState.index < chars.length) {
                // For index 2 and key k, the output is chars[2] ^ (2*k) ^ cipherKey, and the cast
                // to char keeps only the low 16 bits.
                decoded[CipherState.index] = (char) (int) (chars[CipherState.index]
                        ^ CipherState.index * CipherState.key ^ cipherKey);
                CipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    static void initCipherKey() {
        cipherKey = 7360110187463656385L;
    }

    /**
     * Has no members; the static initializer creates the single instance through the
     * ConstructorMarker constructor, passing null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
