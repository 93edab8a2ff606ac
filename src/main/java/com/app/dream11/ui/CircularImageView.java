/*
 * Subclass of a library circular image view that adds two data-binding adapters: one converts a
 * dimension resource id to pixels with ViewUtils.dimenToPx before setting the border width, the
 * other passes a string to the content description. The three constructors only forward their
 * arguments to the parent.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DimenRes;
import androidx.databinding.BindingAdapter;

import util.ViewUtils;

/**
 * Small extension for {@link CircularImageView} to work with data-binding.
 */
@SuppressWarnings("unused")
public class CircularImageView extends com.mikhaellopez.circularimageview.CircularImageView {
    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The bound value is a dimension resource id, not a pixel size, and is converted against the
     * view's own context first.
     */
    @BindingAdapter({ "border_width" })
    public static void setBorderWidth(
            CircularImageView view, @DimenRes int horizontalMargin) {
        view.setBorderWidth(ViewUtils.dimenToPx(view.getContext(), horizontalMargin));
    }

    @BindingAdapter({ "setContentDescription" })
    public static void setContentDescription(CircularImageView view, String description) {
        view.setContentDescription(description);
    }
}
