/*
 * Implements MediaDrmApi without any DRM support. The listener setters, closeSession and release
 * do nothing, and getSchemeCount reports 1. openSession always fails with the checked
 * MediaDrmException. Provisioning, key handling, crypto creation and status queries throw
 * IllegalStateException. Because no session can ever be opened, any call needing a session is a
 * caller error, while teardown calls stay harmless.
 */
package o;

import android.media.MediaDrmException;

import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DummyMediaDrm implements MediaDrmApi {

    @Override
    public void setOnEventListener(MediaDrmApi.OnEventListener listener) {
        // Do nothing.
    }

    @Override
    public MediaDrmApi.ProvisionRequest getProvisionRequest() {
        throw new IllegalStateException();
    }

    @Override
    public void provideResponse(byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public byte[] openSession() throws MediaDrmException {
        // Uses the checked exception the interface declares, so callers can handle this as an
        // ordinary open failure.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public void closeSession(byte[] sessionId) {
        // Do nothing.
    }

    @Override
    public CryptoConfig createMediaCrypto(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public int getSchemeCount() {
        // A constant, independent of any state.
        return 1;
    }

    @Override
    public MediaDrmApi.KeyRequest getKeyRequest(byte[] scope, List<DrmInitData.SchemeData> schemeDatas,
            int keyType, HashMap<String, String> optionalParameters) {
        throw new IllegalStateException();
    }

    @Override
    public byte[] provideKeyResponse(byte[] scope, byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public void restoreKeys(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public boolean requiresSecureDecoder(byte[] sessionId, String mimeType) {
        throw new IllegalStateException();
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public void setOnKeyStatusChangeListener(byte[] sessionId, KeyStatusChangeListener listener) {
        // Do nothing.
    }

    @Override
    public Map<String, String> queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

}
