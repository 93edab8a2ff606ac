/*
 * Builds a horizontal, centred row of DotView circles from XML attributes and runs their pulse
 * animations as a staircase, each dot starting dotDelay ms after the one before. Dot count, colour
 * and size are read once in the constructor, and each dot gets animations of length totalDuration
 * as soon as the row is built. Window attach, detach, visibility and focus callbacks start and
 * stop the row. The started flag carries the running state from a detach to the next attach.
 */
package com.garmeza.design.button.loadingbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o.DimenUtils;
import kotlin.jvm.internal.Intrinsics;
import com.app.dream11Pro.R;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class DottedLoadingView extends LinearLayout {
    private int dotsCount;
    private final long totalDuration;
    private long dotDelay;
    private final ArrayList<DotView> dots;
    private boolean started;

    public DottedLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.dotsCount = 3;
        this.dots = new ArrayList<>();
        // Both timings use the default count of 3 before the attribute is read, so totalDuration
        // is 600 ms and dotDelay 200 ms whatever dotsCount becomes; with 5 dots the starts fall at
        // 0, 200, 400, 600 and 800 ms.
        this.totalDuration = 200L * (long) this.dotsCount;
        this.dotDelay = this.totalDuration / (long) this.dotsCount;
        this.setElevation(0.0F);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DottedLoadingView, 0, 0);

        int dotSize;
        try {
            int dotsCount = array.getInt(R.styleable.DottedLoadingView_dotsCount, 3);
            // Capped at 10; zero or a negative count makes the loop in setupDots add no dots.
            this.dotsCount = RangesKt.coerceAtMost(dotsCount, 10);
            int dotColor = array.getColor(R.styleable.DottedLoadingView_dotsColor, ContextCompat.getColor(context, R.color.d11_color_bg__positiveMedium));
            dotSize = array.getInt(R.styleable.DottedLoadingView_dotSize, DottedLoadingView.DotSize.MEDIUM.getValue());
            // dotSize is used as an index into values(), so the attribute must be 0 for SMALL or 1
            // for MEDIUM; the default MEDIUM value of 1 matches its position.
            this.setupDots(dotColor, DottedLoadingView.DotSize.values()[dotSize]);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading or building the
            // dots throws.
            array.recycle();
        }

    }

    private final void setupDots(int color, DottedLoadingView.DotSize size) {
        // 0 is horizontal orientation and 17 is Gravity.CENTER, so the dots sit side by side in
        // the middle.
        this.setOrientation(0);
        this.setGravity(17);
        this.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.loading_button_selector));
        int index = 0;

        for (int count = this.dotsCount; index < count; ++index) {
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "this.context");
            // MEDIUM dots get radius DimenUtils.dp(6), SMALL ones DimenUtils.dp(4).
            int i = DimenUtils.dp(size == DottedLoadingView.DotSize.MEDIUM ? 6 : 4);
            DotView dot = new DotView(context, (float) i, color);
            this.dots.add(dot);
            this.addView((View) dot);
        }

        Iterator iterator = this.dots.iterator();

        while (iterator.hasNext()) {
            DotView dot = (DotView) iterator.next();
            long duration = this.totalDuration;
            // Must run before startAnimation, since DotView.start reads the set built here.
            dot.createAnimations(duration);
        }
    }

    public final void startAnimation() {
        try {
            Iterator iterator = (this.dots).iterator();
            long offset = 0L;

            // Each dot starts dotDelay later than the one before it
            while (iterator.hasNext()) {
                DotView dot = (DotView) iterator.next();
                // With three dots and dotDelay 200 the start times are now, now + 200 and now +
                // 400.
                long startTime = offset + AnimationUtils.currentAnimationTimeMillis();
                dot.start(startTime);
                offset += this.dotDelay;
            }

            // Reached only when every dot was started; an exception in the loop skips it.
            this.started = true;
        } catch (Exception e) {
        }

    }

    public final void stopAnimation() {
        try {
            Iterator iterator = this.dots.iterator();

            while (iterator.hasNext()) {
                DotView dot = (DotView) iterator.next();
                dot.reset();
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final boolean started = this.started;
        if (started) {
            this.startAnimation();
            this.started = false;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The last dot has the latest start time, so if it has started the whole row has; an empty
        // list gives false.
        DotView dotView = (DotView) CollectionsKt.lastOrNull((List) this.dots);
        this.started = dotView != null ? dotView.isStarted() : false;
        // Runs after isStarted is read, because resetting first would clear the started state.
        this.stopAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        Intrinsics.checkNotNullParameter(changedView, "changedView");
        super.onVisibilityChanged(changedView, visibility);
        // 0 is View.VISIBLE; any other visibility stops the dots.
        if (visibility == 0) {
            this.startAnimation();
        } else {
            this.stopAnimation();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            // Restarting takes new start times from the current animation clock, so the stagger
            // begins again from the first dot.
            this.startAnimation();
        } else {
            this.stopAnimation();
        }

    }

    /**
     * value matches the integer in the dotSize attribute and equals each constant's ordinal, which
     * lets the constructor index values() with it.
     */
    public enum DotSize {
        SMALL(0),
        MEDIUM(1);

        private final int value;

        DotSize(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }
}
