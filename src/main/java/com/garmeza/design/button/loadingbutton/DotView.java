/*
 * Draws one filled circle centred in its padded area and animates it with a looping scale-and-fade
 * set. The owner must call createAnimations before start, reset or isStarted. Those three read the
 * stored AnimationSet and throw through Intrinsics while it is still null. start attaches the set
 * with an explicit start time, so several dots can be staggered against one clock.
 */
package com.garmeza.design.button.loadingbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import o.DimenUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DotView extends View {
    private final Paint paint;
    private float radius;
    /**
     * Extra width added beside the circle in onMeasure, from DimenUtils.dp(4); it is not added to
     * the height.
     */
    private final int dotPadding;
    private AnimationSet animationSet;

    public DotView(Context context, float radius, int dotColor) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.paint = new Paint();
        // Replaced two lines later by the constructor argument.
        this.radius = 12.0F;
        this.dotPadding = DimenUtils.dp(4);
        this.radius = radius;
        this.setDotColor(dotColor);
    }

    /**
     * Only stores the value, which is read on the next onMeasure and onDraw.
     */
    public final void setRadius(float radius) {
        this.radius = radius;
    }

    private final void setDotColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Integer division centres the circle; a usable width of 25 puts the centre 12 px in from
        // the left padding.
        int usableWidth = this.getWidth() - (this.getPaddingLeft() + this.getPaddingRight());
        int usableHeight = this.getHeight() - (this.getPaddingTop() + this.getPaddingBottom());
        canvas.drawCircle((float) (this.getPaddingLeft() + (usableWidth / 2)), (float) (this.getPaddingTop() + (usableHeight / 2)), this.radius, this.paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Radius 12.5 gives 25.0, truncated to 25, so the view measures 25 + dotPadding wide by 25
        // high, replacing the size from the super call.
        int diameter = (int) (this.radius * (float) 2);
        this.setMeasuredDimension(diameter + this.dotPadding, diameter);
    }

    public final void createAnimations(long totalDuration) {
        // Scales from half to full size about the view's centre, since pivot type 1 is relative to
        // self at 0.5, 0.5.
        Animation scaleAnimation = (Animation) (new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, 1, 0.5F, 1, 0.5F));
        // A count of -1 repeats forever and mode 2 reverses each cycle, so the dot pulses between
        // both ends.
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setRepeatMode(2);

        Animation alphaAnimation = new AlphaAnimation(0.3F, 1.0F);
        alphaAnimation.setRepeatCount(-1);
        alphaAnimation.setRepeatMode(2);

        // true makes both children share one interpolator, and the set's duration is applied to
        // each child, so one cycle runs totalDuration ms.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(totalDuration);
        animationSet.setFillAfter(true);

        this.animationSet = animationSet;
    }

    public final void start(long startTimeMillis) {
        AnimationSet animationSet = this.animationSet;
        if (animationSet == null) {
            Intrinsics.throwUninitializedProperty("scaleUpAnimationSet");
        }
        animationSet.setStartTime(startTimeMillis);

        AnimationSet current = this.animationSet;
        if (current == null) {
            Intrinsics.throwUninitializedProperty("scaleUpAnimationSet");
        }

        // setAnimation does not start the set at once; the set begins at the given start time,
        // which lets sibling dots be offset.
        this.setAnimation((Animation) current);
    }

    public final void reset() {
        AnimationSet animationSet = this.animationSet;
        if (animationSet == null) {
            Intrinsics.throwUninitializedProperty("scaleUpAnimationSet");
        }
        // Cancel stops the running set, then reset clears its state so start can run it again from
        // the beginning.
        animationSet.cancel();
        Animation animation = this.animationSet;
        if (animation == null) {
            Intrinsics.throwUninitializedProperty("scaleUpAnimationSet");
        }
        animation.reset();
    }

    public final boolean isStarted() {
        Animation animation = this.animationSet;
        if (animation == null) {
            Intrinsics.throwUninitializedProperty("scaleUpAnimationSet");
        }

        // True once the set has begun running, after the start time given to start has passed.
        return animation.hasStarted();
    }
}
