/*
 * Wraps a single child view and lets the user pinch to zoom it between 1x and 4x and drag it while
 * zoomed. A touch listener built in setup hands every event to processTouch. processTouch tracks
 * the NONE, DRAG or ZOOM mode and the translation, and also feeds the event to a
 * ScaleGestureDetector, whose onScale callback updates the shared scale field. After each drag or
 * zoom event, the translation is clamped to the zoomed content's bounds, and scale and translation
 * are written to the child.
 */
package com.app.dream11.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;

import o.ZoomTouchListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ZoomView extends LinearLayout implements ScaleGestureDetector.OnScaleGestureListener {
    private float translateY;
    /**
     * Translation in effect when the last gesture ended; a new single-finger drag starts from it.
     */
    private float savedTranslateY;
    private float lastScaleFactor;
    private float savedTranslateX;
    /**
     * Finger position minus translation at drag start, so moving the finger by d moves the content
     * by d.
     */
    private float dragStartY;
    private float dragStartX;
    private float translateX;
    private Mode mode;
    private float scale;
    
    public final void setup(@Nullable Context context) {
        ZoomView item = this;
        ScaleGestureDetector detector;
        // With a null context no detector exists, so scale never leaves its initial 1 and the
        // clamp keeps translation at 0.
        if (context != null) {
            detector = new ScaleGestureDetector(context, item);
        } else {
            detector = null;
        }
        item.setOnTouchListener(new ZoomTouchListener(this, detector));
    }
    
    private static final boolean processTouch(@NotNull ZoomView this$0, ScaleGestureDetector detector, @NotNull MotionEvent event) {
        // Masking with 255 keeps only the action code: 5 is an extra pointer going down, 6 a
        // pointer going up, 0 the first down, 2 a move and 1 the last pointer up.
        switch (event.getAction() & 255) {
            case 5: {
                this$0.mode = ZoomView.Mode.ZOOM;
                break;
            }
            
            case 6: {
                this$0.mode = ZoomView.Mode.DRAG;
                // The drag continues with the finger that stays down: if pointer 0 lifted, pointer
                // 1 is used, otherwise pointer 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                this$0.dragStartX = event.getX(remaining) - this$0.translateX;
                this$0.dragStartY = event.getY(remaining) - this$0.translateY;
                break;
            }
            case 0: {
                // At scale 1 a single finger starts no drag, so the parent is not asked to stop
                // intercepting.
                if (this$0.scale > 1.0f) {
                    this$0.mode = ZoomView.Mode.DRAG;
                    this$0.dragStartX = event.getX() - this$0.savedTranslateX;
                    this$0.dragStartY = event.getY() - this$0.savedTranslateY;
                    break;
                }
                break;
            }
            case 2: {
                if (this$0.mode == ZoomView.Mode.DRAG) {
                    this$0.translateX = event.getX() - this$0.dragStartX;
                    this$0.translateY = event.getY() - this$0.dragStartY;
                    break;
                }
                break;
            }
            case 1: {
                this$0.mode = ZoomView.Mode.NONE;
                // The resting translation is saved so the next drag resumes from it.
                this$0.savedTranslateX = this$0.translateX;
                this$0.savedTranslateY = this$0.translateY;
                break;
            }
        }
        // The detector sees every event after the mode update, so onScale can change scale before
        // the clamp below uses it.
        if (detector != null) {
            detector.onTouchEvent(event);
        }
        if (this$0.mode == ZoomView.Mode.DRAG && this$0.scale >= 1.0f || this$0.mode == ZoomView.Mode.ZOOM) {
            // Stops ancestors from intercepting the rest of the gesture while dragging or
            // pinching.
            this$0.getParent().requestDisallowInterceptTouchEvent(true);
            // Keep the scaled content from being dragged past its own edges
            float maxTx = (float)(this$0.getContent().getWidth() - this$0.getContent().getWidth() / this$0.scale) / (float)2 * this$0.scale;
            float maxTy = (float)(this$0.getContent().getHeight() - this$0.getContent().getHeight() / this$0.scale) / (float)2 * this$0.scale;
            // Example: width 1000 at scale 2 gives maxTx = (1000 - 500) / 2 * 2 = 500, so
            // translateX is held in [-500, 500]. At scale 1 the bound is 0 and the content cannot
            // move.
            this$0.translateX = Math.min(Math.max(this$0.translateX, -(float)maxTx), (float)maxTx);
            this$0.translateY = Math.min(Math.max(this$0.translateY, -(float)maxTy), (float)maxTy);
            this$0.applyTransform();
        }
        return true;
    }
    
    public static boolean handleTouch(ZoomView view, ScaleGestureDetector detector, MotionEvent event) {
        return processTouch(view, detector, event);
    }
    
    @Override
    public boolean onScale(@NotNull ScaleGestureDetector scaleDetector) {
        
        float scaleFactor = scaleDetector.getScaleFactor();
        // A factor is applied only on the first change or when its sign matches the previous one.
        // Otherwise the event is skipped and the stored factor is reset to 0, so the next event
        // counts as a first change.
        boolean firstChange = lastScaleFactor == 0.0f;
        boolean nextChange = Math.signum(scaleFactor) == Math.signum(lastScaleFactor);
        if (firstChange || nextChange) {
            this.scale *= scaleFactor;
            // Example: scale 3 times factor 1.5 gives 4.5, clamped to 4; scale 1 times 0.8 gives
            // 0.8, clamped to 1.
            this.scale = Math.max((float)1, Math.min(this.scale, (float)4));
            this.lastScaleFactor = scaleFactor;
        } else {
            this.lastScaleFactor = (float)0;
        }
        return true;
    }
    
    @Override
    public boolean onScaleBegin(@NotNull ScaleGestureDetector scaleDetector) {
        
        return true;
    }
    
    @Override
    public void onScaleEnd(@NotNull ScaleGestureDetector scaleDetector) {
    }
    
    /**
     * Scaling happens about the child's pivot, which for a View defaults to its centre; this
     * matches the symmetric bounds computed in processTouch.
     */
    private final void applyTransform() {
        View content = this.getContent();
        content.setScaleX(this.scale);
        content = this.getContent();
        content.setScaleY(this.scale);
        content = this.getContent();
        content.setTranslationX(this.translateX);
        content = this.getContent();
        content.setTranslationY(this.translateY);
    }
    
    private final View getContent() {
        // Requires at least one child; only the child at index 0 is transformed.
        return this.getChildAt(0);
    }
    
    static enum Mode {
        NONE,
        DRAG,
        ZOOM;
        
        
    }
    
    public ZoomView(@NotNull Context context) {
        super(context);
        // Mode and scale are set before setup, so the first event finds mode NONE rather than
        // null, and scale 1.
        this.mode = ZoomView.Mode.NONE;
        this.scale = 1.0F;
        this.setup(context);
    }
    
    public ZoomView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mode = ZoomView.Mode.NONE;
        this.scale = 1.0F;
        this.setup(context);
    }
    
    public ZoomView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mode = ZoomView.Mode.NONE;
        this.scale = 1.0F;
        this.setup(context);
    }
}
