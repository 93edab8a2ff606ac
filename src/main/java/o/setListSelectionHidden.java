/*
 * A renderer that reads metadata samples, decodes them, and hands each result to an output once
 * playback reaches its time. Each render call alternates between reading at most one new sample
 * into a single pending slot and dispatching that slot when it is due, and it repeats while
 * something was dispatched. Wrapped entries are unwrapped recursively. Output goes either directly
 * or through a Handler on the given looper, which calls back handleMessage.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fentavio.storyly.exoplayer2.common.metadata.Metadata;

import java.util.ArrayList;
import java.util.List;

/**
 * A renderer for metadata.
 */
public final class setListSelectionHidden extends getRatingBarLayerDrawable implements Handler.Callback {

  private final setSelector output;
  private final Handler handler;
  private final DropDownListView$ResolveHoverRunnable decoderFactory;
  private final ShareActionProvider buffer;

  /**
   * Only one decoded metadata waits at a time; no new sample is read until it is dispatched or
   * reset.
   */
  private Metadata pendingMetadata;
  /**
   * The value -9223372036854775807L is used throughout as the "no pending time" marker.
   */
  private long pendingTimeUs;
  private boolean inputStreamEnded;
  private boolean endOfStream;
  private setOnShareTargetSelectedListener decoder;
  /**
   * Taken from the most recently read format and stamped onto each sample buffer before decoding.
   */
  private long lastTimeUs;

  /**
   * @param output The output.
   * @param outputLooper The looper on whose thread the output is called, or null to call the
   *     output directly.
   */
  public setListSelectionHidden(setSelector output, Looper outputLooper) {
    this(output, outputLooper, DropDownListView$ResolveHoverRunnable.valueOf);
  }

  /**
   * @param output The output.
   * @param outputLooper The looper on whose thread the output is called, or null to call the
   *     output directly.
   * @param decoderFactory A factory from which to obtain {@link setOnShareTargetSelectedListener} instances.
   */
  public setListSelectionHidden(
      setSelector output, Looper outputLooper, DropDownListView$ResolveHoverRunnable decoderFactory) {
    super(5);
    this.output = getAutoSizeTextAvailableSizes.values(output);
    // Without a looper, the handler stays null and dispatchMetadata calls the output on the
    // rendering thread.
    handler = outputLooper == null ? null : getTintList.valueOf(outputLooper, /* callback= */ this);
    this.decoderFactory = getAutoSizeTextAvailableSizes.values(decoderFactory);
    buffer = new ShareActionProvider();
    pendingTimeUs = -9223372036854775807L;
  }

  @Override
  public boolean onActivityResized() {
    return true;
  }

  @Override
  public int values(getDataModel format) {
    if (decoderFactory.$values(format)) {
      // A capability built from 4 is returned when the format's toString field is 0, and one built
      // from 2 otherwise; formats the factory cannot decode get 0.
      return getPopupBackground.values(format.toString == 0 ? 4 : 2);
    } else {
      return getPopupBackground.values(0);
    }
  }

  @Override
  protected void $values(getDataModel[] formats, long startPositionUs, long offsetUs) {
    // A single decoder is created from the first format only.
    decoder = decoderFactory.valueOf(formats[0]);
  }

  @Override
  protected void Instrument(long positionUs, boolean joining) {
    // After a position change, the pending item and both end flags are cleared, so reading starts
    // again from the new position.
    pendingMetadata = null;
    pendingTimeUs = -9223372036854775807L;
    inputStreamEnded = false;
    endOfStream = false;
  }

  @Override
  public void Instrument(long positionUs, long elapsedRealtimeUs) {
    boolean renderNextMetadata = true;
    while (renderNextMetadata) {
      // For example, if two samples are already due, the first pass dispatches one and returns
      // true, and the second pass reads and dispatches the next.
      onMessageChannelReady();
      renderNextMetadata = drainPending(positionUs);
    }
  }

  @Override
  protected void isLogoutPending() {
    // Disabling drops the decoder; $values creates a new one on the next stream.
    pendingMetadata = null;
    pendingTimeUs = -9223372036854775807L;
    decoder = null;
  }

  @Override
  public boolean extraCallbackWithResult() {
    return endOfStream;
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Only message code 0, posted by dispatchMetadata, is expected; any other code throws.
    if (msg.what == 0) {
      outputMetadata((Metadata) msg.obj);
      return true;
    }
    throw new IllegalStateException();
  }

  // Internal methods.

  private void onMessageChannelReady() {
    // This guard keeps at most one decoded metadata pending.
    if (inputStreamEnded || pendingMetadata != null) {
      return;
    }
    buffer.valueOf();
    getTickMark formatHolder = d_();
    int result = valueOf(formatHolder, buffer, 0);
    // Result -5 means a format was read into formatHolder, and -4 means a sample was read into the
    // buffer; any other result changes nothing.
    if (result == -5) {
      lastTimeUs = getAutoSizeTextAvailableSizes.values(formatHolder.$values).ICustomTabsCallback$Default;
    } else if (result == -4) {
      // A buffer flagged as end of input marks the input as finished instead of being decoded.
      if (buffer.ag$a()) {
        inputStreamEnded = true;
      } else {
        buffer.toString = lastTimeUs;
        buffer.HaptikSDK$c();
        Metadata metadata = getTintList.values(decoder).valueOf(buffer);
        if (metadata != null) {
          // The constructor argument is only a capacity, so the list starts empty and
          // decodeMetadata fills it.
          List<Metadata.Entry> entries = new ArrayList<>(metadata.Instrument());
          decodeMetadata(metadata, entries);
          // If every entry unwraps to nothing, no metadata becomes pending for this sample.
          if (!entries.isEmpty()) {
            pendingMetadata = new Metadata(entries);
            pendingTimeUs = buffer.valueOf;
          }
        }
      }
    }
  }

  /**
   * Each entry whose embedded format the factory can decode is unwrapped: its bytes are copied
   * into the shared buffer and decoded by a new decoder, and the result is recursed into. All
   * other entries are added unchanged, in order.
   */
  private void decodeMetadata(Metadata metadata, List<Metadata.Entry> decodedMetadata) {
    for (int i = 0; i < metadata.Instrument(); i++) {
      getDataModel wrappedMetadataFormat = metadata.valueOf(i).valueOf();
      if (wrappedMetadataFormat != null && decoderFactory.$values(wrappedMetadataFormat)) {
        setOnShareTargetSelectedListener wrappedMetadataDecoder =
            decoderFactory.valueOf(
                wrappedMetadataFormat);
        byte[] wrappedMetadataBytes =
            getAutoSizeTextAvailableSizes.values(metadata.valueOf(i).values());
        // The shared buffer is reused here because the outer sample has already been decoded: it
        // is cleared, sized to the wrapped bytes, filled and then flipped.
        buffer.valueOf();
        buffer.InstrumentAction(wrappedMetadataBytes.length);
        getTintList.values(buffer.Instrument).put(wrappedMetadataBytes);
        buffer.HaptikSDK$c();
        Metadata innerMetadata = wrappedMetadataDecoder.valueOf(buffer);
        if (innerMetadata != null) {
          decodeMetadata(innerMetadata, decodedMetadata);
        }
      } else {
        decodedMetadata.add(metadata.valueOf(i));
      }
    }
  }

  private boolean drainPending(long positionUs) {
    boolean metadataRendered = false;
    // Metadata is dispatched only once playback reaches its timestamp; until then it stays
    // pending.
    if (pendingMetadata != null && pendingTimeUs <= positionUs) {
      dispatchMetadata(pendingMetadata);
      pendingMetadata = null;
      pendingTimeUs = -9223372036854775807L;
      metadataRendered = true;
    }
    // The end of stream is reported only after the input has ended and the last pending item has
    // gone out.
    if (inputStreamEnded && pendingMetadata == null) {
      endOfStream = true;
    }
    return metadataRendered;
  }

  private void dispatchMetadata(Metadata metadata) {
    if (handler != null) {
      // Posting with code 0 delivers the metadata on the output looper's thread via handleMessage.
      handler.obtainMessage(0, metadata).sendToTarget();
    } else {
      outputMetadata(metadata);
    }
  }

  private void outputMetadata(Metadata metadata) {
    output.$values(metadata);
  }

  @Override
  public String ICustomTabsCallback() {
    return "MetadataRenderer";
  }

}
