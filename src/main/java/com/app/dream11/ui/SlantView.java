/*
 * onDraw builds the outline in a Path reused across draws and fills it with the current paint
 * before the children are drawn, so they appear on top. setAngle and setPaint only store their
 * value and invalidate.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view drawn as a parallelogram over its bounds with the given paint: its left and right edges
 * lean by the angle in degrees (0 draws a rectangle). It holds child views like a frame layout.
 */
public class SlantView extends FrameLayout {
    private final Path path = new Path();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int angle;

    public SlantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw without this, so nothing would be drawn.
        setWillNotDraw(false);
    }

    public void setAngle(int angle) {
        this.angle = angle;
        invalidate();
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // The horizontal shift of the top edge. At height 100 and 45 degrees the lean is 100, so
        // the top runs from x 100 to width and the bottom from 0 to width minus 100. A negative
        // angle leans the other way.
        float lean = (float) (height * Math.tan(Math.toRadians(angle)));
        path.reset();
        path.moveTo(lean, 0);
        path.lineTo(width, 0);
        path.lineTo(width - lean, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
