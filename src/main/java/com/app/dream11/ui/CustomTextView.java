/*
 * Text view that applies a named typeface and offers data-binding adapters for the typeface, a
 * relative time and a date header. The context and attribute constructors chain into the
 * three-argument one, which resolves the font from an explicit name, then a font code, then the
 * light font. A fifth constructor takes the font name directly. CircularTextView extends this
 * class, so its constructors also run through this chain.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;

import com.alralin.commons.R;

import java.util.Date;

import util.DateFormatter;
import util.FontUtils;
import util.ResourceTable;
import util.ViewUtils;

@SuppressWarnings("unused")
public class CustomTextView extends AppCompatTextView {
    protected String fontName;

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This first call runs while fontName is still null; the call after resolution sets the
        // real font.
        applyFont();
        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, ResourceTable.Styleable.CustomTextView);
        try {
            // Index 6 is the font name and index 1 the font code (1 light, 2 medium, 3 bold).
            // Unknown codes fall through to the light-font default below.
            fontName = styledAttrs.getString(6);
            if (fontName == null || fontName.equalsIgnoreCase("null")) {
                int fontCode = styledAttrs.getInt(1, 0);
                switch (fontCode) {
                    case 1:
                        fontName = context.getString(R.string.light_font);
                        break;
                    case 2:
                        fontName = context.getString(R.string.font_medium);
                        break;
                    case 3:
                        fontName = context.getString(R.string.font_bold);
                        break;
                }
            }
        } finally {
            styledAttrs.recycle();
        }
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(R.string.light_font);
        }
        applyFont();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's default text view style, which is what the
        // framework's two-argument constructor does.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomTextView(Context context) {
        // Resolves with null attributes, so unless the theme sets these attributes it ends on the
        // light font.
        this(context, (AttributeSet) null);
    }

    public CustomTextView(Context context, String fontName) {
        super(context);
        this.fontName = fontName;
        applyFont();
    }

    @BindingAdapter({ "type_face" })
    public static void setTypeface(CustomTextView view, String fontName) {
        // A null or empty name is ignored and the current font stays.
        if (view != null && fontName != null && !fontName.isEmpty()) {
            view.fontName = fontName;
            view.applyFont();
        }
    }

    @BindingAdapter({ "setRelativeDate" })
    public static void setRelativeTime(CustomTextView view, Date time) {
        if (view != null && time != null) {
            view.setText(ViewUtils.getRelativeTime(time.getTime(), view.getContext()));
        }
    }

    @BindingAdapter({ "setDateHeader" })
    public static void setDateHeader(CustomTextView view, Long timestamp) {
        // The view must be non-null. The fdf_today and fdf_tomorrow strings are passed to
        // DateFormatter.formatDateHeader together with the timestamp.
        view.setText(DateFormatter.formatDateHeader(timestamp, view.getContext().getString(R.string.fdf_today), view.getContext().getString(R.string.fdf_tomorrow)));
    }

    private void applyFont() {
        if (isInEditMode()) {
            return;
        }
        try {
            // An exception from loading or setting the typeface is printed, and the previous
            // typeface stays in place.
            Typeface typeface = FontUtils.getTypeface(getContext(), fontName);
            setTypeface(typeface);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
