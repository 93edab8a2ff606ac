/*
 * Turns web addresses in displayed text into clickable links. getTransformation runs Linkify over
 * the text, then replaces each plain URLSpan with a DreamUrlSpan. Each new span carries the URL,
 * the displaying view, the underline choice and the listener that the constructor picked once.
 */
package o;

import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.TransformationMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;

import com.app.dream11.ui.DreamUrlSpan;

/**
 * Shows the web addresses in a text as links: each becomes a DreamUrlSpan that reports its clicks
 * to the listener, underlined or not.
 */
public final class UrlTransformationMethod implements TransformationMethod {
    private final DreamUrlSpan.OnUrlClickListener listener;
    private final boolean underlineLinks;

    /**
     * The view that shows the text hears the clicks when it is a DreamUrlSpan.OnUrlClickListener.
     */
    public UrlTransformationMethod(View view, boolean underlineLinks) {
        // A view that is not a DreamUrlSpan.OnUrlClickListener leaves the listener null, and every
        // span then gets that null.
        this.listener = view instanceof DreamUrlSpan.OnUrlClickListener ? (DreamUrlSpan.OnUrlClickListener) view : null;
        this.underlineLinks = underlineLinks;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if (source == null) {
            return null;
        }
        // A Spannable source gets its spans added in place; any other text is first copied into a
        // SpannableString.
        Spannable text = source instanceof Spannable ? (Spannable) source : new SpannableString(source);
        Linkify.addLinks(text, Linkify.WEB_URLS);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            if (span instanceof DreamUrlSpan) {
                continue;
            }
            // The replacement covers the same range: a link at offsets 4 to 15 stays at 4 to 15.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either end out of the link.
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new DreamUrlSpan(span.getURL(), view, underlineLinks, listener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
