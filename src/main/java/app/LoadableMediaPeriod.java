/*
 * Media period that exposes one fixed format as its only track and delivers a single sample,
 * downloaded whole into memory, to every stream it creates. continueLoading starts one
 * SingleSampleLoadable on the loader and reports the start. The three loader callback methods
 * forward to onLoadCompleted, onLoadCanceled and onLoadError, which close the task's data source
 * and report to the event dispatcher. Completion fills sampleData and sampleSize and sets
 * loadFinished, the shared state each SampleStreamImpl reads.
 */
package app;

import com.fentavio.storyly.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

final class LoadableMediaPeriod
        implements
        MediaPeriod,
        com.fentavio.storyly.exoplayer2.core.upstream.Loader.InstrumentAction {
    /**
     * Despite its name this is a Format: the one format in the track group, reported in load
     * events and handed to streams as the sample format.
     */
    final Format dataSpec;
    /**
     * When true, an error that uses up the retries ends loading as end of stream, and
     * maybeThrowError returns without consulting the loader.
     */
    final boolean treatErrorsAsEndOfStream;
    final com.fentavio.storyly.exoplayer2.core.upstream.Loader loader;

    private final DataSource.Factory loadingSource;
    private final TrackGroupArray trackGroupArray;
        private final ArrayList<SampleStreamImpl> sampleStreams;
    final private LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    final private MediaSourceEventListener.EventDispatcher eventDispatcher;
    private final long durationUs;
    private final TransferListener drmConfiguration;
    /**
     * Despite its name this is a DataSpec: the request every load opens, also reported in the
     * loadStarted event.
     */
    private final DataSpec cache;
    /**
     * Set only by onLoadCompleted. When onLoadError sets loadFinished instead, sampleData stays
     * null and readData treats that as end of stream.
     */
    byte[] sampleData;
    int sampleSize;
    boolean loadFinished;

    public LoadableMediaPeriod(
            DataSpec cache, DataSource.Factory loadingSource,
            TransferListener drmConfiguration,
            Format dataSpec,
            long durationUs, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
            MediaSourceEventListener.EventDispatcher eventDispatcher, boolean treatErrorsAsEndOfStream) {
        this.cache = cache;
        this.loadingSource = loadingSource;
        this.drmConfiguration = drmConfiguration;
        this.dataSpec = dataSpec;
        this.durationUs = durationUs;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.eventDispatcher = eventDispatcher;
        this.treatErrorsAsEndOfStream = treatErrorsAsEndOfStream;
        trackGroupArray = new TrackGroupArray(new TrackGroup[] {new TrackGroup(new Format[] {dataSpec})});
        sampleStreams = new ArrayList<>();
        loader = new com.fentavio.storyly.exoplayer2.core.upstream.Loader("SingleSampleMediaPeriod");
    }

    public void release() {
        loader.ah$a();
    }

    @Override
    public void maybeThrowPrepareError() {
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return trackGroupArray;
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
            boolean[] streamResetFlags, long positionUs) {
        // Per slot, a held stream is dropped when its selection is gone or it may not be kept. Any
        // selected but empty slot then gets a new stream with its reset flag set, so a false
        // retain flag replaces the stream while a true one keeps it.
        for (int i = 0; i < selections.length; i++) {
            if (streams[i] != null && (selections[i] == null || !mayRetainStreamFlags[i])) {
                sampleStreams.remove(streams[i]);
                streams[i] = null;
            }
            if (streams[i] == null && selections[i] != null) {
                SampleStreamImpl stream = new SampleStreamImpl();
                sampleStreams.add(stream);
                streams[i] = stream;
                streamResetFlags[i] = true;
            }
        }
        return positionUs;
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
    }

    @Override
    public boolean continueLoading(long positionUs) {
        // Does nothing and returns false once loading has finished or when either loader check is
        // true. Otherwise one new load is started and true is returned.
        if (loadFinished || loader.values() || loader.InstrumentAction()) {
            return false;
        }
        DataSource dataSource = loadingSource.createDataSource();
        if (drmConfiguration != null) {
            dataSource.addTransferListener(drmConfiguration);
        }
        SingleSampleLoadable loadable =
                new SingleSampleLoadable(
                        cache,
                        dataSource);
        // The minimum retry count from the policy is passed to the loader, and the returned time
        // goes into the loadStarted event info.
        long elapsedRealtime =
                loader.InstrumentAction(
                        loadable,
                        this,
                        loadErrorHandlingPolicy.getMinimumLoadableRetryCount(1));
        eventDispatcher.loadStarted(new LoadEventInfo(loadable.loadTaskId, cache, elapsedRealtime),
                1, -1, dataSpec, 0, null,
                0,
                durationUs);
        return true;
    }

    @Override
    public boolean isLoading() {
        return loader.values();
    }

    @Override
    public long getNextLoadPositionUs() {
        return loadFinished || loader.values() ? Long.MIN_VALUE : 0;
    }

    @Override
    public long getBufferedPositionUs() {
        return loadFinished ? Long.MIN_VALUE : 0;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
    }

    @Override
    public long readDiscontinuity() {
        return -9223372036854775807L;
    }

    @Override
    public long seekToUs(long positionUs) {
        // Nothing is reloaded: ended streams are moved back by reset so the sample can be read
        // again, and the position comes back unchanged.
        for (int i = 0; i < sampleStreams.size(); i++) {
            sampleStreams.get(i).reset();
        }
        return positionUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return positionUs;
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        callback.onPrepared(this);
    }

    // LoaderCallback implementation.

    @Override
    public void valueOf(com.fentavio.storyly.exoplayer2.core.upstream.Loader.values loadable, long durationMs,
            long loadDurationMs, boolean released) {
        // Each callback casts the task to SingleSampleLoadable, which holds because
        // continueLoading only starts tasks of that type.
        onLoadCanceled((SingleSampleLoadable) loadable, durationMs, loadDurationMs);
    }

    @Override
    public com.fentavio.storyly.exoplayer2.core.upstream.Loader.valueOf values(
            com.fentavio.storyly.exoplayer2.core.upstream.Loader.values loadable, long durationMs,
            long loadDurationMs, IOException e, int errorCount) {
        return onLoadError((SingleSampleLoadable) loadable, durationMs, loadDurationMs, e, errorCount);
    }

    @Override
    public void values(com.fentavio.storyly.exoplayer2.core.upstream.Loader.values loadable, long durationMs,
            long loadDurationMs) {
        onLoadCompleted((SingleSampleLoadable) loadable, durationMs, loadDurationMs);
    }

    public void onLoadCompleted(SingleSampleLoadable loadable, long durationMs,
                                long loadDurationMs) {
        // The length comes from the bytes counted by the wrapping StatsDataSource, not
        // data.length, since the buffer can be larger. For example, a 1500-byte resource leaves a
        // 2048-byte array and sampleSize 1500.
        sampleSize = (int) loadable.dataSource.getBytesRead();
        sampleData = Assertions.checkNotNull(loadable.data);
        // This makes isReady true for every stream and lets readData hand out the sample.
        loadFinished = true;
        StatsDataSource dataSourceStatistics = loadable.dataSource;

        dataSourceStatistics.getLastOpenedUri();
        dataSourceStatistics.close();

        LoadEventInfo loadEventInfo = new LoadEventInfo();

        eventDispatcher.loadCompleted(loadEventInfo, 1, -1, dataSpec, 0, null,
                0,
                durationUs);
    }

    public void onLoadCanceled(SingleSampleLoadable loadable, long durationMs,
                                long loadDurationMs) {
        StatsDataSource dataSourceStatistics = loadable.dataSource;
        dataSourceStatistics.getLastOpenedUri();
        dataSourceStatistics.close();
        dataSourceStatistics.getBytesRead();
        LoadEventInfo loadEventInfo = new LoadEventInfo();

        eventDispatcher.loadCanceled(loadEventInfo, 1, -1, null, 0, null, 0,
                durationUs);
    }

    public com.fentavio.storyly.exoplayer2.core.upstream.Loader.valueOf onLoadError(
            SingleSampleLoadable loadable,
            long durationMs,
            long loadDurationMs,
            IOException e, int errorCount) {
        StatsDataSource dataSourceStatistics = loadable.dataSource;
        dataSourceStatistics.getLastOpenedUri();
        dataSourceStatistics.close();

        dataSourceStatistics.getBytesRead();

        LoadEventInfo loadEventInfo = new LoadEventInfo();
        MediaLoadData mediaLoadData = new MediaLoadData(1,
                -1, dataSpec, 0, null,
                0,
                TimeUtil.usToMs(durationUs));
        LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo =
                new LoadErrorHandlingPolicy.LoadErrorInfo(e, errorCount);

        com.fentavio.storyly.exoplayer2.core.upstream.Loader.valueOf loadErrorAction;
        long retryDelayMs = loadErrorHandlingPolicy.getRetryDelayMsFor(loadErrorInfo);
        // -9223372036854775807L marks an unset retry delay
        boolean shouldThrow = retryDelayMs == -9223372036854775807L
                || errorCount >= loadErrorHandlingPolicy.getMinimumLoadableRetryCount(1);
        // Example: with a 1000 ms delay and errorCount below the minimum retry count, shouldThrow
        // is false and the action is built from that delay. Once the count reaches the minimum
        // with treatErrorsAsEndOfStream set, loading is marked finished and sampleData stays null.
        if (treatErrorsAsEndOfStream && shouldThrow) {
            Logger.warn("Loading failed, treating as end-of-stream.", e);
            loadFinished = true;
            loadErrorAction = com.fentavio.storyly.exoplayer2.core.upstream.Loader.InstrumentAction;
        } else {
            loadErrorAction = retryDelayMs != -9223372036854775807L
                    ? com.fentavio.storyly.exoplayer2.core.upstream.Loader.values(false, retryDelayMs)
                    : com.fentavio.storyly.exoplayer2.core.upstream.Loader.valueOf_3;
        }

        boolean wasCanceled = !loadErrorAction.$values();
        eventDispatcher.loadError(loadEventInfo, 1, -1, dataSpec, 0, null, 0,
                durationUs, e, wasCanceled);
        return loadErrorAction;
    }

    /**
     * Task that reads the whole resource at allocator into a growing byte array. Its
     * StatsDataSource wrapper counts the bytes read, and that count serves as both the write
     * offset and the final length.
     */
    static final class SingleSampleLoadable implements com.fentavio.storyly.exoplayer2.core.upstream.Loader.values {
        public final DataSpec allocator;

        public final long loadTaskId = LoadEventInfo.getNewId();
        private final StatsDataSource dataSource;
        private byte[] data;

        public SingleSampleLoadable(DataSpec allocator, DataSource dataSource) {
            this.allocator = allocator;
            this.dataSource = new StatsDataSource(dataSource);
        }

        @Override
        public void InstrumentAction() throws IOException {
            // The count is reset first because it is the write offset for every read.
            dataSource.resetBytesRead();
            try {
                dataSource.open(allocator);
                int result = 0;
                // A read result of -1 marks the end of the input.
                while (result != -1) {
                    // The buffer starts at 1024 bytes and doubles only when full, and each read
                    // writes at the current count. A 3000-byte resource grows it 1024, 2048, 4096.
                    int sampleOffsetBytes = (int) dataSource.getBytesRead();
                    if (data == null) {
                        data = new byte[1024];
                    } else if (sampleOffsetBytes == data.length) {
                        data = Arrays.copyOf(data, data.length * 2);
                    }
                    result = dataSource.read(data, sampleOffsetBytes,
                            data.length - sampleOffsetBytes);
                }
            } finally {
                DataSourceUtil.closeQuietly(dataSource);
            }
        }

        @Override
        public void valueOf() {
            // Do nothing.
        }

    }

    /**
     * Reader created per selected slot. All instances share the outer sample data, and state
     * records whether the format was sent and whether the sample was used up.
     */
    final class SampleStreamImpl implements SampleStream {

        // 0 = waiting for format, 1 = format sent, 2 = ended
        private int state;
        private boolean notifiedFormat;

        public void reset() {
            // Only an ended stream moves back to 1, so after a seek the sample is read again
            // without resending the format.
            if (state == 2) {
                state = 1;
            }
        }

        @Override
        public boolean isReady() {
            return loadFinished;
        }

        @Override
        public void maybeThrowError() throws IOException {
            if (treatErrorsAsEndOfStream) {
                return;
            }
            loader.$values();
        }

        @Override
        public int readData(FormatHolder formatHolder,
                               DecoderInputBuffer buffer, int flags) {
            notifyFormat();
            // A finished load without data, left by an error treated as end of stream, ends the
            // stream at once.
            if (loadFinished && sampleData == null) {
                state = 2;
            }
            // The ended check comes before the format check, so an ended stream never sends the
            // format again, even with the 2 bit of flags set.
            if (state == 2) {
                buffer.valueOf(4);
                return -4;
            }
            if ((flags & 2) != 0 || state == 0) {
                formatHolder.format = dataSpec;
                state = 1;
                return -5;
            }
            if (!loadFinished) {
                return -3;
            }
            buffer.valueOf(1);
            buffer.valueOf = 0;
            // With the 4 bit of flags clear, the buffer is sized to sampleSize and the whole
            // sample copied. With the 1 bit clear the stream then ends, so flags 0 deliver the
            // sample once while flags 1 leave it readable again.
            if ((flags & 4) == 0) {
                    buffer.InstrumentAction(sampleSize);
                    buffer.Instrument.put(sampleData, 0, sampleSize);
            }
            if ((flags & 1) == 0) {
                state = 2;
            }
            return -4;
        }

        @Override
        public int skipData(long position) {
            notifyFormat();
            // Any positive position ends the stream and reports one skipped item. A position of
            // zero or less, or an already ended stream, skips nothing.
            if (position > 0 && state != 2) {
                state = 2;
                return 1;
            }
            return 0;
        }

        private void notifyFormat() {
            if (!notifiedFormat) {
                eventDispatcher.downstreamFormatChanged(MimeTypes.getTrackType(dataSpec.sampleMimeType), dataSpec,
                        0, null,
                        0);
                notifiedFormat = true;
            }
        }

    }

}
