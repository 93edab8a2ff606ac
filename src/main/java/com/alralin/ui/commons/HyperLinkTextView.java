/*
 * Builds the link by wrapping the text in a SpannableString with a ClickableSpan and turning on
 * LinkMovementMethod; without that, taps on the span would not fire. The click listener is read at
 * tap time, not when the text is set, so it can be set before or after setHyperLinkedText; with
 * none set, a tap does nothing. Each call replaces the whole text and any earlier link.
 */
package com.alralin.ui.commons;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view with one underlined link in its text; a tap on the link is handed to the listener.
 */
public class HyperLinkTextView extends AppCompatTextView {
    private OnHyperLinkedTextViewClickListener onHyperLinkedTextViewClickListener;

    public HyperLinkTextView(Context context) {
        super(context);
    }

    public HyperLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HyperLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The whole text is the link, in the view's own link colour.
     */
    public void setHyperLinkedText(String text) {
        // The span covers 0 to the length, e.g. all 5 characters of "Terms", and takes the current
        // text colour; a null text throws here.
        setHyperLinkedText(text, 0, text.length(), getCurrentTextColor());
    }

    /**
     * The characters from start (inclusive) to end (exclusive) are the link, in the given colour.
     */
    public void setHyperLinkedText(String text, int start, int end, final int linkColor) {
        SpannableString spannable = new SpannableString(text);
        // start and end must lie inside the text, with start not after end, or setSpan throws.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onHyperLinkedTextViewClickListener != null) {
                    onHyperLinkedTextViewClickListener.onLinkClicked();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super sets the underline and the default link colour, and setColor after it
                // replaces only the colour.
                super.updateDrawState(ds);
                ds.setColor(linkColor);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public OnHyperLinkedTextViewClickListener getOnHyperLinkedTextViewClickListener() {
        return onHyperLinkedTextViewClickListener;
    }

    public void setOnHyperLinkedTextViewClickListener(OnHyperLinkedTextViewClickListener listener) {
        this.onHyperLinkedTextViewClickListener = listener;
    }

    public interface OnHyperLinkedTextViewClickListener {
        void onLinkClicked();
    }
}
