/*
 * Abstracts a platform DRM session API behind one interface. A Factory builds an instance for a
 * UUID. Callers open a session and then exchange keys through getKeyRequest and
 * provideKeyResponse, or restore saved keys. Both key calls declare NotProvisionedException, so
 * the provisioning exchange may have to run first. Event and key-status listeners are registered
 * separately.
 */
package o;

import android.media.DeniedByServerException;
import android.media.MediaCryptoException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface MediaDrmApi {

    interface OnEventListener {

        void onEvent(byte[] sessionId, int event);

    }

    interface Factory {

        MediaDrmApi create(UUID uuid);

    }

    /**
     * Immutable pair of the provisioning request bytes and the URL returned with them.
     */
    final class ProvisionRequest {

        private final byte[] data;
        private final String defaultUrl;

        public ProvisionRequest(byte[] data, String defaultUrl) {
            this.data = data;
            this.defaultUrl = defaultUrl;
        }

        /**
         * Returns the stored array itself, so changes to it by a caller show through.
         */
        public byte[] getData() {
            return data;
        }

        public String getDefaultUrl() {
            return defaultUrl;
        }

    }

    /**
     * Immutable pair of the key request bytes and the license URL to send them to.
     */
    final class KeyRequest {

        private final byte[] data;
        private final String licenseUrl;

        public KeyRequest(byte[] data, String licenseUrl) {
            this.data = data;
            this.licenseUrl = licenseUrl;
        }

        public byte[] getData() {
            return data;
        }

        public String getLicenseUrl() {
            return licenseUrl;
        }

    }

    void setOnEventListener(OnEventListener listener);

    ProvisionRequest getProvisionRequest();

    void provideResponse(byte[] response) throws DeniedByServerException;

    byte[] openSession() throws MediaDrmException;

    void closeSession(byte[] sessionId);

    /**
     * Builds the crypto configuration for an already opened session id.
     */
    CryptoConfig createMediaCrypto(byte[] sessionId) throws MediaCryptoException;

    int getSchemeCount();

    KeyRequest getKeyRequest(byte[] scope, List<DrmInitData.SchemeData> schemeDatas,
            int keyType, HashMap<String, String> optionalParameters) throws NotProvisionedException;

    byte[] provideKeyResponse(byte[] scope, byte[] response)
            throws NotProvisionedException, DeniedByServerException;

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    boolean requiresSecureDecoder(byte[] sessionId, String mimeType);

    void release();

    void setOnKeyStatusChangeListener(byte[] sessionId, KeyStatusChangeListener listener);

    Map<String, String> queryKeyStatus(byte[] sessionId);

    /**
     * Told when the keys of a session change status; no caller in the build passes one yet.
     */
    interface KeyStatusChangeListener {
    }
}
