// Stand-in for media3-exoplayer-hls's HlsMediaSource (the HLS module is not served). It reads the
// playlist the item points at through the data source (following a master playlist to its first
// variant) and plays the media segments listed there in order, each as a progressive stream, with
// the durations their #EXTINF tags give. There is no adaptive switching and a live playlist is
// read once. DefaultMediaSourceFactory finds its Factory by name, as it does the real one's.
package androidx.media3.exoplayer.hls;

import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.UriUtil;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class HlsMediaSource extends CompositeMediaSource<Integer> {
    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;
    @Nullable
    private final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    @Nullable
    private MediaSource segments;
    @Nullable
    private IOException loadError;
    private volatile boolean released;

    private HlsMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory,
                           @Nullable LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
        super.prepareSourceInternal(mediaTransferListener);
        released = false;
        Handler handler = Util.createHandlerForCurrentLooper();
        Uri playlistUri = mediaItem.localConfiguration.uri;
        // The playlist is fetched once on a plain thread with no retry. The load error policy
        // reaches only the segment sources, while the library's HlsMediaSource also applies it to
        // playlist loads.
        new Thread(() -> {
            try {
                MediaSource source = readSegments(playlistUri);
                handler.post(() -> {
                    if (!released) {
                        segments = source;
                        prepareChildSource(0, source);
                    }
                });
            } catch (IOException e) {
                handler.post(() -> loadError = e);
            }
        }, "HlsPlaylistLoader").start();
    }

    private MediaSource readSegments(Uri playlistUri) throws IOException {
        String[] lines = read(playlistUri).split("\n");
        ConcatenatingMediaSource2.Builder builder = new ConcatenatingMediaSource2.Builder().setMediaItem(mediaItem);
        ProgressiveMediaSource.Factory progressive = new ProgressiveMediaSource.Factory(dataSourceFactory);
        if (loadErrorHandlingPolicy != null) {
            progressive.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
        }
        long durationMs = C.TIME_UNSET;
        int count = 0;
        for (String raw : lines) {
            String line = raw.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                durationMs = 0;
            } else if (line.startsWith("#EXTINF:")) {
                String seconds = line.substring(8).split(",")[0];
                durationMs = (long) (Double.parseDouble(seconds) * 1000);
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                Uri uri = UriUtil.resolveToUri(playlistUri.toString(), line);
                if (durationMs == 0) {
                    // A master playlist: its first variant is played.
                    return readSegments(uri);
                }
                builder.add(progressive.createMediaSource(MediaItem.fromUri(uri)), durationMs);
                count++;
                durationMs = C.TIME_UNSET;
            }
        }
        if (count == 0) {
            throw new IOException("No media segments in " + playlistUri);
        }
        return builder.build();
    }

    private String read(Uri uri) throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        try {
            dataSource.open(new DataSpec(uri));
            return new String(DataSourceUtil.readToEnd(dataSource), StandardCharsets.UTF_8);
        } finally {
            dataSource.close();
        }
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (loadError != null) {
            throw loadError;
        }
        super.maybeThrowSourceInfoRefreshError();
    }

    @Override
    protected void onChildSourceInfoRefreshed(Integer childSourceId, MediaSource mediaSource, Timeline newTimeline) {
        refreshSourceInfo(newTimeline);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return segments.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        segments.releasePeriod(mediaPeriod);
    }

    @Override
    protected void releaseSourceInternal() {
        released = true;
        segments = null;
        loadError = null;
        super.releaseSourceInternal();
    }

    public static final class Factory implements MediaSource.Factory {
        private final DataSource.Factory dataSourceFactory;
        @Nullable
        private LoadErrorHandlingPolicy loadErrorHandlingPolicy;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        // Chunkless preparation is how this stand-in always prepares: from the playlists alone.
        public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
            return this;
        }

        // Segments are played without DRM.
        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {C.CONTENT_TYPE_HLS};
        }

        @Override
        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory, loadErrorHandlingPolicy);
        }
    }
}
