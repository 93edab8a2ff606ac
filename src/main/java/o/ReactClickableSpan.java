/*
 * Text span that, when clicked, sends a click event for the React view whose tag it stores,
 * through that view's event dispatcher.
 */
package o;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.views.text.ReactSpan;
import com.facebook.react.views.view.ViewGroupClickEvent;

public class ReactClickableSpan extends ClickableSpan implements ReactSpan {

  private final int reactTag;

  ReactClickableSpan(int reactTag) {
    this.reactTag = reactTag;
  }

  @Override
  public void onClick(View widget) {
    // The cast requires the widget's context to be a ReactContext; any other context throws
    // ClassCastException.
    ReactContext reactContext = (ReactContext) widget.getContext();
    EventDispatcher eventDispatcher =
        UIManagerHelper.getEventDispatcherForReactTag(reactContext, reactTag);
    // If no dispatcher is found for the tag, the click is dropped silently.
    if (eventDispatcher != null) {
      eventDispatcher.dispatchEvent(
          new ViewGroupClickEvent(UIManagerHelper.getSurfaceId(reactContext), reactTag));
    }
  }

  /**
   * Left empty so the span keeps the text's normal paint instead of ClickableSpan's default link
   * color and underline.
   */
  @Override
  public void updateDrawState(TextPaint ds) {
    // Do nothing.
  }
}
