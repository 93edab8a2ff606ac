/*
 * Draws text on top of a filled disc with a ring around it. onSizeChanged stores the larger side
 * as size and half of it as radius. onDraw then paints a stroke-coloured circle of that radius, a
 * solid-coloured circle smaller by strokeWidth, and finally the text. Colours and width come from
 * styled attributes in the two-argument constructor, from the setters, or from the data-binding
 * adapters; the colour setters do not trigger a redraw themselves.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;

import com.alralin.commons.R;

import util.ResourceTable;

@SuppressWarnings("unused")
public class CircularTextView extends CustomTextView {
    Paint fillPaint = new Paint();
    Paint strokePaint = new Paint();
    /**
     * Both stay 0 until the first onSizeChanged, so no circle is visible before layout.
     */
    int radius = 0;
    int size = 0;
    int strokeColor;
    int solidColor;
    private float strokeWidth;

    public CircularTextView(Context context) {
        super(context);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a;
        // Index 1 is the stroke colour, index 2 the stroke width (default 5, read as a raw float
        // with no dp conversion), and index 0 the fill colour.
        a = context.obtainStyledAttributes(attrs, ResourceTable.Styleable.CircularTextView);
        try {
            strokeColor = a.getColor(1, getResources().getColor(R.color.white));
            strokeWidth = a.getFloat(2, 5);
            solidColor = a.getColor(0, getResources().getColor(R.color.dream_blue_secondary));
        } catch (Exception t) {
        } finally {

            a.recycle();
        }
    }

    /**
     * Reads no attributes, so both colours stay 0, which is fully transparent, and strokeWidth
     * stays 0 unless the setters are used.
     */
    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        fillPaint.setColor(solidColor);
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Both circles share the centre (size/2, size/2), and size >> 1 halves it, so size 101
        // gives 50. The ring comes from drawing the smaller fill circle over the larger stroke
        // circle, so this order matters; the text is drawn last so it stays on top.
        canvas.drawCircle(size >> 1, size >> 1, radius, strokePaint);
        canvas.drawCircle(size >> 1, size >> 1, radius - strokeWidth, fillPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Uses the larger side, so a 120x80 view gets size 120 and radius 60 with centre (60,60),
        // and the circle reaches past the 80px height.
        size = Math.max(h, w);
        radius = size / 2;
    }

    public void setBorderWidth(float borderWidth) {
        this.strokeWidth = borderWidth;
        requestLayout();
        invalidate();
    }

    /**
     * Converts dp to pixels by screen density, so 2 dp at density 3.0 gives 6 px. Unlike
     * setBorderWidth, it does not request a layout or redraw.
     */
    public void setStrokeWidth(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        strokeWidth = dp * scale;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    @BindingAdapter({ "bg_color" })
    public static void setBgColor(CircularTextView view, String colorCode) {
        // Color.parseColor takes strings such as "#RRGGBB" and throws IllegalArgumentException on
        // an unknown colour; a null string is skipped.
        if (view != null && colorCode != null) {
            view.setSolidColor(Color.parseColor(colorCode));
        }
    }

    @BindingAdapter({ "bg_color" })
    public static void setBgColorInt(CircularTextView view, int colorCode) {
        if (view != null) {
            view.setSolidColor(colorCode);
        }
    }

    @BindingAdapter({ "setStrokeColor" })
    public static void setStrokeColor(CircularTextView view, int colorCode) {
        if (view != null) {
            view.setStrokeColor(colorCode);
        }
    }
}
