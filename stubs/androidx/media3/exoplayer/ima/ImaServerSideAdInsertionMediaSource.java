// Stand-in for media3-exoplayer-ima's ImaServerSideAdInsertionMediaSource (the IMA extension and
// the Google IMA SDK are not served). Its factory takes the "ssai" URIs that
// ImaServerSideAdInsertionUriBuilder builds; with no ad server to stitch a stream, it plays the
// content URL the URI carries, without ads, through the content media source factory.
package androidx.media3.exoplayer.ima;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;

public final class ImaServerSideAdInsertionMediaSource {
    private ImaServerSideAdInsertionMediaSource() {
    }

    public static final class AdsLoader {
        public static final class Builder {
            private final Context context;
            private final AdViewProvider adViewProvider;
            private AdEvent.AdEventListener adEventListener;
            private AdErrorEvent.AdErrorListener adErrorListener;

            public Builder(Context context, AdViewProvider adViewProvider) {
                this.context = context;
                this.adViewProvider = adViewProvider;
            }

            public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
                this.adEventListener = adEventListener;
                return this;
            }

            public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
                this.adErrorListener = adErrorListener;
                return this;
            }

            /**
             * In this stub, build discards the context, view provider and both listeners; the IMA
             * extension's loader uses them to request the stream and to report ad events and
             * errors.
             */
            public AdsLoader build() {
                return new AdsLoader();
            }
        }

        private Player player;

        public void setPlayer(Player player) {
            this.player = player;
        }

        public void release() {
            player = null;
        }
    }

    public static final class Factory implements MediaSource.Factory {
        private final AdsLoader adsLoader;
        private final MediaSource.Factory contentMediaSourceFactory;

        public Factory(AdsLoader adsLoader, MediaSource.Factory contentMediaSourceFactory) {
            this.adsLoader = adsLoader;
            this.contentMediaSourceFactory = contentMediaSourceFactory;
        }

        @Override
        public MediaSource.Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            contentMediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
            return this;
        }

        @Override
        public MediaSource.Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            contentMediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return contentMediaSourceFactory.getSupportedTypes();
        }

        /**
         * Unlike the IMA extension, which asks the ad server for a stream with the ads stitched
         * in, this stub plays the URI's contentUrl query parameter directly, with no ads, and
         * throws when that parameter is absent.
         */
        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            MediaItem.LocalConfiguration local = mediaItem.localConfiguration;
            String contentUrl = local != null ? local.uri.getQueryParameter("contentUrl") : null;
            if (contentUrl == null) {
                throw new IllegalArgumentException("no content URL in " + (local != null ? local.uri : null));
            }
            return contentMediaSourceFactory.createMediaSource(
                    mediaItem.buildUpon().setUri(Uri.parse(contentUrl)).build());
        }
    }
}
