/*
 * Text view that uses a named typeface and draws a horizontal line across its middle after the
 * text. Two constructors read the font name from the CustomTextView styleable and a colour
 * resource id from the CustomStrikeTextView styleable, with a red colour resource as the default.
 * The context-only constructor sets that default and leaves fontName null. onDraw resolves the
 * stored resource id to a colour on every draw.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alralin.commons.R;

import util.FontUtils;
import util.ResourceTable;

public class CustomStrikeTextView extends AppCompatTextView {
    String fontName;
    /**
     * Holds a colour resource id, not a colour value; onDraw resolves it with
     * getResources().getColor.
     */
    int strikeColor;

    public CustomStrikeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, ResourceTable.Styleable.CustomTextView);
        // Index 6 of the CustomTextView styleable is the font name. No font code is consulted
        // here, so a missing name goes straight to the light font.
        fontName = a.getString(6);
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(R.string.light_font);
        }
        try {
            TypedArray b = context.obtainStyledAttributes(attrs, ResourceTable.Styleable.CustomStrikeTextView);
            // getResourceId keeps the reference itself rather than the resolved colour, so the
            // attribute is expected to point at a colour resource.
            strikeColor = b.getResourceId(0, R.color.rg_red);
            b.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        a.recycle();
        applyFont();
    }

    public CustomStrikeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceTable.Styleable.CustomTextView);
        fontName = a.getString(6);
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(R.string.light_font);
        }
        try {
            TypedArray b = context.obtainStyledAttributes(attrs, ResourceTable.Styleable.CustomStrikeTextView);
            strikeColor = b.getResourceId(0, R.color.rg_red);
            b.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        a.recycle();
        applyFont();
    }

    public CustomStrikeTextView(Context context) {
        super(context);
        strikeColor = R.color.rg_red;
        applyFont();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A new Paint is built on every draw, with a 5px stroke in the stored colour.
        Paint p = new Paint();
        p.setColor(getResources().getColor(strikeColor));
        p.setStyle(Paint.Style.FILL);
        p.setStrikeThruText(true);
        p.setStrokeWidth(5);
        p.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The text is drawn first so the line lies over it.
        super.onDraw(canvas);

        int h = getWidth();
        int v = getHeight();

        // The line runs from x=20 to the full measured width at half the measured height; a 200x40
        // view gets a line from (20,20) to (200,20).
        canvas.drawLine(20, getMeasuredHeight() / 2, getMeasuredWidth(), getMeasuredHeight() / 2, p);
    }

    private void applyFont() {
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = FontUtils.getTypeface(getContext(), fontName);
        try {
            setTypeface(typeface);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
