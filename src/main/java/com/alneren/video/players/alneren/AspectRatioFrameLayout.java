/*
 * Remeasures a FrameLayout so its size follows a content aspect ratio under a resize mode. The
 * setters request a new layout only when the value changes. onMeasure first measures normally,
 * then adjusts the width or height and measures again with exact specs. A ratio of zero leaves the
 * normal measurement untouched.
 */
package com.alneren.video.players.alneren;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    /**
     * Content width divided by height; zero means unknown and turns off the adjustment in
     * onMeasure.
     */
    private float aspectRatio;
    private int resizeMode;

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.resizeMode = 0;
    }

    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public float getAspectRatio() {
        return this.aspectRatio;
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    public int getResizeMode() {
        return this.resizeMode;
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.aspectRatio == 0.0f) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float viewAspectRatio = (float) width / height;
        // Positive when the content is wider than the view and negative when it is taller; a
        // 1000x1000 view with ratio 1.778 gives 0.778.
        float aspectDeformation = (this.aspectRatio / viewAspectRatio) - 1.0f;
        // Differences within 1% keep the first measurement and skip the second pass.
        if (Math.abs(aspectDeformation) <= 0.01f) {
            return;
        }
        // Mode 1 keeps the width, 2 keeps the height, 3 keeps both, 4 scales up to cover the width
        int mode = this.resizeMode;
        if (mode == 1) {
            height = (int) (width / this.aspectRatio);
        } else if (mode != 2) {
            if (mode != 3) {
                if (mode != 4) {
                    // Default fit: in the 1000x1000 example the deformation is positive, so height
                    // becomes 1000 / 1.778 = 562 while width stays 1000.
                    if (aspectDeformation > 0.0f) {
                        height = (int) (width / this.aspectRatio);
                    } else {
                        width = (int) (height * this.aspectRatio);
                    }
                } else {
                    // Width needed to show the content at the current height; for a 1000x400 view
                    // and ratio 1.778 this is 711, so both sides scale by 1000/711 to about
                    // 1000x562.
                    int match_parent_width = (int) (height * this.aspectRatio);
                    if (match_parent_width < width) {
                        float scale = (float) width / match_parent_width;
                        width = (int) (match_parent_width * scale);
                        height = (int) (height * scale);
                    } else {
                        width = match_parent_width;
                    }
                }
            }
        } else {
            width = (int) (height * this.aspectRatio);
        }
        // 1073741824 is MeasureSpec.EXACTLY, so the children are measured again at the adjusted
        // size; mode 3 also reaches this pass, with its size unchanged.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
    }
}
