/*
 * Buffers property values for a Lottie animation view and pushes them to the view in a single
 * apply() call. Each setter only stores its value in a field, and a non-null boxed field marks
 * that value as waiting. The animation name is the exception: the animationPending flag marks it.
 * apply() reaches the view through a weak reference and hands it each waiting value. It then
 * resets most fields to null so each is sent once. Text replacements and color filters are never
 * cleared, so they are sent again on every apply().
 */
package app;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.RenderMode;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.TextDelegate;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

/**
 * Collects pending property changes for a LottieAnimationView and applies them together.
 */
public class LottieViewPropertyManager {

  /**
   * Tracked by animationPending rather than by a null check, so setAnimation(null) still reaches
   * the view on the next apply().
   */
  private String animationName;
  private String jsonAnimation;
  private boolean animationPending;
  private Float progress;
  private Float speed;
  private Boolean loopForever;
  private ImageView.ScaleType scaleType;
  private RenderMode renderMode;
  private String imageAssetsFolder;
  private Boolean mergePaths;
  private ReadableArray colorFilters;
  private ReadableArray textReplacements;

  /**
   * A weak reference, so this manager does not keep a discarded view alive; once the view is
   * collected, apply() does nothing.
   */
  private final WeakReference<LottieAnimationView> viewRef;

  public LottieViewPropertyManager(LottieAnimationView view) {
    viewRef = new WeakReference<>(view);
  }

  /**
   * Sets the animation to load by name.
   */
  public void setAnimation(String animationName) {
    this.animationName = animationName;
    animationPending = true;
  }

  /**
   * No separate flag is set here: a non-null JSON string is itself the pending marker, and apply()
   * clears it after loading.
   */
  public void setAnimationJson(String json) {
    this.jsonAnimation = json;
  }

  /**
   * Sets the progress of the animation.
   */
  public void setProgress(Float progress) {
    this.progress = progress;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  /**
   * Indicate whether to loop infinitely.
   */
  public void setLoopForever(boolean loop) {
    this.loopForever = loop;
  }

  /**
   * Set how the animation fits into the bounds of the image view
   */
  public void setScaleType(ImageView.ScaleType type) {
    this.scaleType = type;
  }

  public void setRenderMode(RenderMode mode) {
    this.renderMode = mode;
  }

  /**
   * Sets the path to a folder where images are located.
   */
  public void setImageAssetsFolder(String imageAssetsFolder) {
    this.imageAssetsFolder = imageAssetsFolder;
  }

  /**
   * Sets whether path merges should be enabled.
   */
  public void setMergePaths(boolean mergePaths) {
    this.mergePaths = mergePaths;
  }

  /**
   * Override colors at runtime.
   */
  public void setColorFilters(ReadableArray colorFilters) {
    this.colorFilters = colorFilters;
  }

  public void setTextReplacements(ReadableArray replacements) {
    this.textReplacements = replacements;
  }

  /**
   * Apply the prop values that are marked as dirty
   */
  public void apply() {
    final LottieAnimationView view = viewRef.get();

    // When the view is gone, the method returns before touching any field, so every stored value
    // stays pending.
    if (view == null) {
      return;
    }

    // Each entry is a map with "find" and "replace" strings. A new delegate holding every pair is
    // built and set on each apply(), because this array is never reset.
    if (textReplacements != null && textReplacements.size() > 0) {
      TextDelegate delegate = new TextDelegate(view);
      for (int i = 0; i < textReplacements.size(); i++) {
        ReadableMap map = textReplacements.getMap(i);
        delegate.setText(map.getString("find"), map.getString("replace"));
      }
      view.setTextDelegate(delegate);
    }

    // The cache key is the JSON's hash code as decimal text, so identical JSON gives the same key.
    // This step runs before the load by name, so if both are pending, both loads happen and the
    // name is set last.
    if (jsonAnimation != null) {
      String key = Integer.toString(jsonAnimation.hashCode());
      view.setAnimationFromJson(jsonAnimation, key);
      jsonAnimation = null;
    }

    if (animationPending) {
      view.setAnimation(animationName);
      animationPending = false;
    }

    if (progress != null) {
      view.setProgress(progress);
      progress = null;
    }
    // False gives a repeat count of 0, so the animation plays once.
    if (loopForever != null) {
      // -1 repeats the animation without end
      view.setRepeatCount(
          loopForever ?
              -1 : 0);
      loopForever = null;
    }
    if (speed != null) {
      view.setSpeed(speed);
      speed = null;
    }
    if (scaleType != null) {
      view.setScaleType(scaleType);
      scaleType = null;
    }
    if (renderMode != null) {
      view.setRenderMode(renderMode);
      renderMode = null;
    }
    if (imageAssetsFolder != null) {
      view.setImageAssetsFolder(imageAssetsFolder);
      imageAssetsFolder = null;
    }
    if (mergePaths != null) {
      view.enableMergePathsForKitKatAndAbove(mergePaths);
      mergePaths = null;
    }

    // Each entry has a "keypath" and a "color". The color is either a map, resolved against the
    // view's context by ColorPropConverter, or a plain int.
    if (colorFilters != null && colorFilters.size() > 0) {
      for (int i = 0; i < colorFilters.size(); i++) {
        ReadableMap map = colorFilters.getMap(i);
        int color;
        if (map.getType("color") == ReadableType.Map) {
          color = ColorPropConverter.getColor(map.getMap("color"), view.getContext());
        } else {
          color = map.getInt("color");
        }
        String keypath = map.getString("keypath");
        SimpleColorFilter callback = new SimpleColorFilter(color);
        // Appending ".**" and splitting on a quoted (literal) dot turns "layer.fill" into
        // ["layer", "fill", "**"], so the filter also applies to every element beneath that path;
        // an unquoted "." would be a regex matching any character.
        KeyPath keyPathElement = new KeyPath(
            (keypath + ".**").split(Pattern.quote(".")));
        LottieValueCallback valueCallback = new LottieValueCallback<>(callback);
        view.addValueCallback(
            keyPathElement,
            LottieProperty.COLOR_FILTER,
            valueCallback);
      }
    }
  }
}
