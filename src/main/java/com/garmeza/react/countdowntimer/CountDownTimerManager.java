/*
 * Registers the CountDownTimerText native component with React Native, creates a
 * CountDownTimerTextView for each mount, and turns each JavaScript prop into a setter call on that
 * view. String props are parsed here: the start time into an epoch, colors through
 * Color.parseColor, and keyword strings into gravity and typeface constants. The onTimerEnd event
 * is exported as a bubbling event, so JavaScript can attach an onTimerEnd handler.
 */
package com.garmeza.react.countdowntimer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import com.garmeza.react.countdowntimer.view.CountDownTimerTextView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.text.ReactTextViewManager;

import java.util.Map;

import o.EpochParser;
import util.FontUtils;
import com.facebook.react.common.MapBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.app.dream11Pro.R;

public final class CountDownTimerManager extends ReactTextViewManager {
  /**
   * Held only to be returned by getContext; views resolve fonts from their own themed context
   * instead.
   */
  private final ReactApplicationContext context;

  /**
   * getName returns this, and JavaScript must use the same string to reference the component.
   */
  private final String REACT_CLASS = "CountDownTimerText";

  public CountDownTimerManager(ReactApplicationContext context) {
    this.context = context;
  }

  @Override
  public String getName() {
    return REACT_CLASS;
  }

  @Override
  public CountDownTimerTextView createViewInstance(ThemedReactContext reactContext) {
    Intrinsics.checkNotNullParameter(reactContext, "reactContext");
    // A new view is created per mounted component; the manager keeps no per-view state, so every
    // prop goes straight to the view it is called with.
    return new CountDownTimerTextView(reactContext);
  }

  @ReactProp(name = "shouldSetTimeOnEachTicker")
  public final void setShouldSetTimeOnEachTicker(CountDownTimerTextView countDownTimerTextView, boolean isTimeSetFlag) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    countDownTimerTextView.setShouldSetTimeOnEachTicker(isTimeSetFlag);
  }
  @ReactProp(name = "matchStartTime")
  public final void setMatchStartTime(CountDownTimerTextView countDownTimerTextView, String startTime) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    Intrinsics.checkNotNullParameter(startTime, "startTime");
      // The match start time is the moment the countdown runs toward, so the parsed value is
      // stored as the view's end epoch.
      long endEpochInMilliseconds = EpochParser.parseEpoch(startTime, 0L);
      countDownTimerTextView.setEndTimeEpoch(endEpochInMilliseconds);
  }

  @ReactProp(name = "textSize")
  public final void setTextSize(CountDownTimerTextView countDownTimerTextView, int size) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    countDownTimerTextView.setTextSize(size);
  }

  @ReactProp(name = "textColor")
  public final void setTextColor(CountDownTimerTextView countDownTimerTextView, String color) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    Intrinsics.checkNotNullParameter(color, "color");
    // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws on anything else,
    // e.g. "blah"; the catch then leaves the view's previous color in place.
    try {
      countDownTimerTextView.setTextColor(Color.parseColor(color));
    } catch (Exception e) {
      /*no op*/
    }

  }
  @ReactProp(name = "typeface")
  public final void setTypeFace(CountDownTimerTextView countDownTimerTextView, String typeFace) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    Intrinsics.checkNotNullParameter(typeFace, "typeFace");
    // Both the font file and the style come from the same string: "BOLD" gives the bold font with
    // Typeface.BOLD, and any other value (including "bold") gives the regular font with
    // Typeface.NORMAL.
    countDownTimerTextView.setTypeface(getTypeFace(countDownTimerTextView.getContext(), typeFace), getFontType(typeFace));
  }
  @ReactProp(name = "gravity")
  public final void setGravity(CountDownTimerTextView countDownTimerTextView, String alignment) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    Intrinsics.checkNotNullParameter(alignment, "gravity");
    // Only the exact strings CENTER, END and START change gravity; any other value, such as
    // "LEFT", leaves the current gravity untouched.
    switch (alignment) {
        case "CENTER":
            countDownTimerTextView.setGravity(Gravity.CENTER);
            break;
        case "END":
            countDownTimerTextView.setGravity(Gravity.END);
            break;
        case "START":
            countDownTimerTextView.setGravity(Gravity.START);
            break;
    }

  }


  @ReactProp(name = "suffix")
  public final void setAppendText(CountDownTimerTextView countDownTimerTextView, String str) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    Intrinsics.checkNotNullParameter(str, "suffixText");
      // An empty suffix both hides the suffix and clears its text, so sending "" from JavaScript
      // removes a suffix set earlier.
      if (str.length() > 0) {
          countDownTimerTextView.setShouldShowSuffix(true);
          countDownTimerTextView.setSuffixText(str);
      } else {
          countDownTimerTextView.setShouldShowSuffix(false);
          countDownTimerTextView.setSuffixText("");
      }
  }

  @ReactProp(name = "prefix")
  public final void setPrependText(CountDownTimerTextView countDownTimerTextView, String str) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    Intrinsics.checkNotNullParameter(str, "prefixText");
      // Same rule as the suffix: "" hides and clears the prefix, and any non-empty string shows
      // it.
      if (str.length() > 0) {
          countDownTimerTextView.setShouldShowPrefix(true);
          countDownTimerTextView.setPrefixText(str);
      } else {
          countDownTimerTextView.setShouldShowPrefix(false);
          countDownTimerTextView.setPrefixText("");
      }
  }
  @ReactProp(name = "shouldShowSeconds")
  public final void setShowSecondsFlag(CountDownTimerTextView countDownTimerTextView, boolean activateSeconds) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    // Both branches pass the prop value through unchanged, so the view receives exactly the
    // boolean sent from JavaScript; the same holds for showSecondsWithFormat below.
    if (activateSeconds) {
      countDownTimerTextView.setShouldShowSeconds(activateSeconds);
    } else {
      countDownTimerTextView.setShouldShowSeconds(false);
    }
  }
  @ReactProp(name = "showSecondsWithFormat")
  public final void setShowSecondsFlagWithFormat(CountDownTimerTextView countDownTimerTextView, boolean doubleDigitFlag) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    if (doubleDigitFlag) {
      countDownTimerTextView.setShowSecondsWithFormat(doubleDigitFlag);
    } else {
      countDownTimerTextView.setShowSecondsWithFormat(false);
    }
  }

  @ReactProp(name = "showColonInTimer")
  public final void setShowColonFlagInTimer(CountDownTimerTextView countDownTimerTextView, boolean showColonFlag) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    countDownTimerTextView.setShowColonInTimer(showColonFlag);
  }

  /**
   * 1 -> bold
   * 0-> regular
    */
  private final int getFontType(String typeStr) {
    // Null-safe, case-sensitive comparison; it must match getTypeFace's test so that the style and
    // the font file agree.
    return Intrinsics.areEqual(typeStr, "BOLD") ?
            Typeface.BOLD : Typeface.NORMAL;
  }

  private final Typeface getTypeFace(Context context, String typefaceStr) {
    if (typefaceStr.equals("BOLD")) {
      return FontUtils.getTypeface(context, context.getResources().getString(R.string.D11Font_Bold));
    } else {
      return FontUtils.getTypeface(context, context.getResources().getString(R.string.D11Font_Regular));
    }
  }

  @Override
  public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
    // Maps the native event name onTimerEnd to the bubbling JavaScript prop onTimerEnd, so an
    // event the view dispatches under that name reaches the component's onTimerEnd handler.
    return MapBuilder.<String, Object>builder()
            .put("onTimerEnd",
                    MapBuilder.of(
                            "phasedRegistrationNames",
                            MapBuilder.of("bubbled", "onTimerEnd")))
            .build();
  }

  public final ReactApplicationContext getContext() {
    return context;
  }

  public final String getREACT_CLASS() {
    return REACT_CLASS;
  }
}
