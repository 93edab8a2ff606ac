/*
 * Renders tracks of type "application/x-camera-motion". Each 16-byte sample is decoded into three
 * floats and passed to a MotionListener, which is installed through message type 8. Reported
 * timestamps have the stream offset from onStreamChanged subtracted. Position resets and disabling
 * notify the listener through onCameraMotionReset.
 */
package common;

import com.fentavio.storyly.exoplayer2.core.ExoPlaybackException;
import com.fentavio.storyly.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public final class CameraMotionDataRenderer extends AbstractRenderer {
    private final DecoderInputBuffer buffer = new DecoderInputBuffer(1);
    private final ByteArrayReader scratch = new ByteArrayReader();
    private long lastTimestampUs;
    private MotionListener listener;
    private long offsetUs;

    public CameraMotionDataRenderer() {
        super(6);
    }

    @Override
    public int supportsFormat(TrackFormat format) {
        // Matching tracks report support level 4, and all others report 0.
        return "application/x-camera-motion".equals(format.mimeType) ? RendererSupport.create(4) : RendererSupport.create(0);
    }

    @Override
    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
        if (messageType == 8) {
            this.listener = (MotionListener) message;
        } else {
            super.handleMessage(messageType, message);
        }
    }

    @Override
    protected void onStreamChanged(TrackFormat[] formats, long startPositionUs, long offsetUs) {
        this.offsetUs = offsetUs;
    }

    @Override
    protected void onPositionReset(long positionUs, boolean joining) {
        // Long.MIN_VALUE keeps the read-ahead condition in render true, so reading restarts from
        // the new position.
        this.lastTimestampUs = Long.MIN_VALUE;
        resetListener();
    }

    @Override
    protected void onDisabled() {
        resetListener();
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        // Reads samples until the stream ends or runs 100000 us ahead of the position.
        while (!hasReadStreamToEnd() && this.lastTimestampUs < 100000 + positionUs) {
            this.buffer.valueOf();
            // Any result other than -4 means no sample was read this time, so rendering stops
            // until the next call.
            if (readSource(getFormatHolder(), this.buffer, 0) != -4) {
                break;
            }
            if (this.buffer.ag$a()) {
                break;
            }
            this.lastTimestampUs = this.buffer.valueOf;
            if (this.listener != null && !this.buffer.ah$a()) {
                this.buffer.HaptikSDK$c();
                float[] rotation = parseMetadata(NullUtil.castNonNull(this.buffer.Instrument));
                if (rotation != null) {
                    // A sample at 5,000,000 us with an offset of 1,000,000 us is reported at
                    // 4,000,000 us.
                    NullUtil.castNonNull(this.listener).onCameraMotion(this.lastTimestampUs - this.offsetUs, rotation);
                }
            }
        }
    }

    @Override
    public boolean isEnded() {
        return hasReadStreamToEnd();
    }

    @Override
    public String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public boolean isReady() {
        // Always reports ready, since the renderer only forwards data and holds no output of its
        // own.
        return true;
    }

    private float[] parseMetadata(ByteBuffer data) {
        // The sample must be exactly 16 bytes: 4 bytes are skipped and 3 floats take 4 bytes each.
        if (data.remaining() != 16) {
            return null;
        }
        this.scratch.reset(data.array(), data.limit());
        this.scratch.setPosition(data.arrayOffset() + 4);
        float[] orientation = new float[3];
        for (int i = 0; i < 3; i++) {
            // Each float is rebuilt from the raw bits of the next int read.
            orientation[i] = Float.intBitsToFloat(this.scratch.readNextInt());
        }
        return orientation;
    }

    private void resetListener() {
        MotionListener evt = this.listener;
        if (evt != null) {
            evt.onCameraMotionReset();
        }
    }
}
