package o;

import com.fentavio.storyly.exoplayer2.core.ExoPlaybackException;

/**
 * An abstract base that stores an optional callback and a position, always set together, lets
 * subclasses fire the callback or read the position, and requires prepare to build a
 * setListSelector from the given inputs. clear drops both stored values. isReady defaults to
 * false, and setLongClickListener ignores its argument.
 */
public abstract class setListItemExpandMax {

  public interface Callback {
    public void run();
  }

  private Callback callback;
  private setPromptPosition position;

  public void setCallback(Callback callback, setPromptPosition position) {
    this.callback = callback;
    this.position = position;
  }

  public void setLongClickListener(onLongClick listener) { }

  public void clear() {
    callback = null;
    position = null;
  }

  protected final void fireCallback() {
    // Reading the field once into a local means a clear() between the null check and run() cannot
    // cause a null call.
    Callback rasterizeCallback = callback;
    if (rasterizeCallback != null) {
      rasterizeCallback.run();
    }
  }

  protected final setPromptPosition getPosition() {
    return getAutoSizeTextAvailableSizes.InstrumentAction(position);
  }

  public boolean isReady() {
    return false;
  }

  public abstract setListSelector prepare(
          getPopupContext[] glyphPageNames,
          setWeightSum deviceMetrics,
          getBaseline.values glyphDataLoaderListener,
          notifyOnDismissListener textPool) throws ExoPlaybackException;

}
