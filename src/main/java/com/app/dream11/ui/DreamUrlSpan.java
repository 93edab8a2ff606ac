/*
 * A URLSpan that can send clicks to a listener instead of opening the link itself. On a click,
 * UrlHandler.shouldHandle decides the route. Links it accepts go to listener.onUrlClicked, while
 * all others, or any exception, fall back to the default URLSpan click. performUrlAction gives a
 * separate, click-free route to onUrlInvoked. Underlining follows the flag passed to the
 * constructor.
 */
package com.app.dream11.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import o.UrlHandler;

public final class DreamUrlSpan extends URLSpan {

    public interface OnUrlClickListener {
        void onUrlClicked(String url);
        void onUrlInvoked(String url);
    }

    private final boolean underlineText;
    private final OnUrlClickListener listener;

    /**
     * The view argument is checked for null but not kept.
     */
    public DreamUrlSpan(String url, View view, boolean underlineText, OnUrlClickListener listener) {
        super(url);
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(view, "view");
        this.underlineText = underlineText;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        try {
            boolean shouldHandle = UrlHandler.shouldHandle(getURL());
            // When the URL should be handled but no listener exists, the click is dropped rather
            // than opened.
            if (shouldHandle) {
                if (listener != null) {
                    String url = getURL();
                    Intrinsics.checkNotNullExpressionValue(url, "url");
                    listener.onUrlClicked(url);
                }
            } else {
                super.onClick(widget);
            }
        } catch (Exception ex) {
            super.onClick(widget);
        }
    }

    public final void performUrlAction() {
        if (listener != null) {
            String url = getURL();
            Intrinsics.checkNotNullExpressionValue(url, "url");
            listener.onUrlInvoked(url);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The parent sets link colour and underline, and then the underline is overridden with the
        // span's own flag.
        super.updateDrawState(ds);
        ds.setUnderlineText(underlineText);
    }
}
