/*
 * Supplies a DRM session manager for a media entry, reusing one cached manager while the entry's
 * DRM configuration stays equal and rebuilding it when the configuration changes. get compares and
 * replaces the cached config and manager together under one lock, so concurrent callers always see
 * a manager built from the config stored beside it. createManager assembles an HTTP license
 * callback carrying the config's request headers, then chains the config's scheme, session flags
 * and forced track types into a session manager. Entries without a DRM config, or devices below
 * API 18, get DrmManager.UNSUPPORTED.
 */
package common;

import com.fentavio.storyly.exoplayer2.core.drm.DefaultDrmSessionManager;
import com.google.common.primitives.Ints;

import java.util.Map;
import androidx.media3.common.util.Util;

public final class CachingDrmManagerProvider implements DrmManagerProvider {
    private DrmManager manager;
    private final Object lock = new Object();
    private MediaDataSource.Factory dataSourceFactory;
    private String userAgent;
    private MediaEntry.DrmConfig drmConfig;

    @Override
    public DrmManager get(MediaEntry mediaEntry) {
        MediaEntry.DrmConfig config = mediaEntry.playbackProperties.drmConfig;
        // A missing config and an SDK below 18 both fall through to UNSUPPORTED without touching
        // the cache.
        if (config != null && Util.SDK_INT >= 18) {
            DrmManager result;
            synchronized (this.lock) {
                // the manager is only rebuilt when the configuration changes
                if (!Util.areEqual(config, this.drmConfig)) {
                    this.drmConfig = config;
                    this.manager = createManager(config);
                }
                result = Checks.checkNotNull(this.manager);
            }
            return result;
        }
        return DrmManager.UNSUPPORTED;
    }

    private DrmManager createManager(MediaEntry.DrmConfig config) {
        MediaDataSource.Factory factory;
        String licenseUri;
        // Uses the held data source factory when there is one, otherwise a new HTTP factory
        // carrying the held user agent.
        MediaDataSource.Factory currentFactory = this.dataSourceFactory;
        if (currentFactory == null) {
            factory = new HttpMediaDataSource.Factory().setUserAgent(this.userAgent);
        } else {
            factory = currentFactory;
        }
        if (config.licenseUri == null) {
            licenseUri = null;
        } else {
            licenseUri = config.licenseUri.toString();
        }
        HttpLicenseCallback callback = new HttpLicenseCallback(licenseUri, config.forceDefaultLicenseUri, factory);
        for (Map.Entry entry : config.licenseRequestHeaders.entrySet()) {
            callback.setKeyRequestProperty((String) entry.getKey(), (String) entry.getValue());
        }
        DefaultDrmSessionManager sessionManager = new DefaultDrmSessionManager.values_2().Instrument(config.scheme, MediaDrmProviders.DEFAULT).Instrument(config.multiSession).InstrumentAction(config.playClearContentWithoutKey).valueOf(Ints.values(config.forcedSessionTrackTypes)).Instrument(callback);
        sessionManager.$values(0, config.getKeySetId());
        return sessionManager;
    }
}
