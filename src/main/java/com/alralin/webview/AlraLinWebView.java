/*
 * A WebView whose soft-keyboard input type can be overridden for a short time after
 * setPasswordMode is called. setPasswordMode stores a numeric-password input type and stamps the
 * current time with markTouch. onCreateInputConnection later compares that stamp with
 * touchWindowMs and uses the stored type instead of the page's own only inside that window. All
 * three constructors call reset, so the window starts at 300 ms and no override is set until
 * setPasswordMode runs.
 */
package com.alralin.webview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class AlraLinWebView extends WebView {
    private Integer inputTypeOverride;
    private long lastTouchTime;
    private int touchWindowMs;

    public AlraLinWebView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        reset();
    }


    public AlraLinWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        reset();
    }

    public AlraLinWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        reset();
    }


    /**
     * Clears any pending override and restores the 300 ms window; with lastTouchTime at 0, the
     * window check fails until setPasswordMode stamps a new time.
     */
    public final void reset() {
        inputTypeOverride = null;
        lastTouchTime = 0L;
        touchWindowMs = 300;
    }

    @Override // android.webkit.WebView
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        Intrinsics.checkNotNullParameter(editorInfo, "editorInfo");
        Integer num = this.inputTypeOverride;
        if (num != null) {
            int intValue = num.intValue();
            // The override only counts if the connection is created soon enough: with
            // setPasswordMode at t=1000 and touchWindowMs 300, a request at t=1250 gets the
            // numeric-password type and a request at t=1400 keeps the page's type.
            if (System.currentTimeMillis() - this.lastTouchTime <= this.touchWindowMs) {
                editorInfo.inputType = intValue;
            }
        }
        // Input type 1 is the plain text class with no variation; OR-ing in the web-password
        // variation masks such fields. The stored override never equals 1, so this only affects
        // types the page asked for.
        if (editorInfo.inputType == 1) {
            editorInfo.inputType |= InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
        }
        return super.onCreateInputConnection(editorInfo);
    }


    private void markTouch() {
        this.lastTouchTime = System.currentTimeMillis();
    }

    /**
     * The override stays stored after use, but it only takes effect again within touchWindowMs of
     * the stamp taken here.
     */
    public final void setPasswordMode() {
        this.inputTypeOverride = Integer.valueOf(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        markTouch();
    }
}
