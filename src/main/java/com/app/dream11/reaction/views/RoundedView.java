/*
 * Custom view that draws a pill-shaped outline: a filled shape with a drop shadow, then a 2px
 * white stroke over the same path. onSizeChanged derives the end-cap radius from padding or the
 * config's item size and item count. onDraw rebuilds the path from that radius and the view size,
 * draws it, then resets it.
 */
package com.app.dream11.reaction.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.dream11Pro.R;

import o.RoundedConfig;

public final class RoundedView extends View {
    private final Paint strokePaint;
    private final Paint shadowPaint;
    private final Path path;
    private final RectF bounds;
    private final RoundedConfig config;
    private float radius;
    private float startX;
    private float startY;

    public RoundedView(Context context, RoundedConfig config) {
        super(context);
        this.config = config;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        int color = config.getColor();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        int alpha = 255;
        paint.setAlpha(alpha);
        float radius = (float) 4;
        float dx = (float) 10;
        float dy = dx;
        int shadowColor = ContextCompat.getColor(context, R.color.black_20);
        // Blur radius 4 with the shadow offset 10px right and 10px down.
        paint.setShadowLayer(radius, dx, dy, shadowColor);

        // Hardware-accelerated canvases on older Android versions render shadow layers only for
        // text, so a software layer is needed for the shape's shadow to appear.
        int layerType = LAYER_TYPE_SOFTWARE;
        setLayerType(layerType, paint);
        this.shadowPaint = paint;

        paint = new Paint(1);
        color = ContextCompat.getColor(context, R.color.white);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2F);
        this.strokePaint = paint;

        Path path = (Path) new android.graphics.Path();
        this.path = path;

        RectF rect = (RectF) new android.graphics.RectF();
        this.bounds = rect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float padding = (float) (getPaddingLeft() + getPaddingRight());
        // Half the total horizontal padding, or twice the item size when there is no padding; for
        // example, padding 20+20 gives width 20.
        float width = padding > 0 ? padding / 2 : config.getItemSize() * 2;

        float blockWidth = width / 2;
        // Free space is the view width minus two widths and (n-1) half-widths, shared over n
        // items. For example, w=300, width=20, n=5 gives (300-(40+40))/5 = 44, so radius =
        // 20+44/1.2 ≈ 56.7.
        float margin = ((float) w - ((2 * width) + (config.getItems().size() - 1) * blockWidth)) / config.getItems().size();
        radius = (float) (width + (margin / 1.2));
        startX = radius;
        startY = 0F;

        getPaddingLeft();
        getPaddingRight();
        getPaddingTop();
        getPaddingBottom();

        getX();
        getX();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = this.getHeight();
        int width = this.getWidth();

        // The whole shape is shifted 10px on each axis, inside the view.
        float startX = this.startX + (float) 10;
        float startY = this.startY + (float) 10;

        this.path.moveTo(startX, startY);

        Path linePath = this.path;
        // The top edge stops two radii short of the full width, leaving room for the end caps.
        float lineEndX = startX + width - radius * 2;
        float lineEndY = startY;
        linePath.lineTo(lineEndX, lineEndY);

        // The right cap's bounds sit at the end of the top edge and are 20px shorter than the
        // view, keeping the shape inside the 10px offset.
        this.bounds.left = getWidth() + startX - radius * 2;
        this.bounds.right = this.bounds.left + radius - (float) 20;

        this.bounds.top = startY;
        this.bounds.bottom = startY + (float) getHeight() - (float) 20;

        // Starting at 270° (top) and sweeping 180° clockwise draws the right half-circle down to
        // the bottom edge.
        this.path.arcTo(this.bounds, 270F, 180F);
        this.path.lineTo(startX, startY + (float) getHeight() - (float) 20);

        this.bounds.left = startX - radius;
        this.bounds.right = startX;

        this.bounds.top = startY;
        this.bounds.bottom = startY + height - (float) 20;

        // From 90° (bottom) sweeping 180° draws the left cap back up to the start point before
        // close().
        this.path.arcTo(this.bounds, 90F, 180F);
        this.path.close();

        canvas.drawPath(this.path, this.shadowPaint);
        canvas.drawPath(this.path, this.strokePaint);
        // Without the reset, every draw would append new contours to the previous ones.
        this.path.reset();
    }
}
