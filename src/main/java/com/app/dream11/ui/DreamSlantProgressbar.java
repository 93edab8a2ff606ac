/*
 * Draws a slanted track that holds an inflated slanted child as the fill. The track colour, the
 * gradient colours and the angle come from XML attributes. setProgress waits until the view is
 * measured. It then works out the fill width as a share of the measured width and shades the fill
 * from startColor to a colour blended for that percent. Finally it animates the child's layout
 * width from zero up to that width.
 */
package com.app.dream11.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import o.Styleables;

/**
 * A slanted view for showing progress
 */
public class DreamSlantProgressbar extends SlantView {
    /**
     * Length of the fill animation, in milliseconds.
     */
    private static int ANIMATION_DURATION_MS = 200;

    private int startColor, endColor, trackColor;
    private int angle;

    /**
     * Paints the child fill with the gradient; backgroundPaint paints this view as the track.
     */
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SlantView progressView;
    private ValueAnimator animator;

    public DreamSlantProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before setupViews, because that method reads trackColor and angle.
        readAttributes(context, attrs);
        setupViews(context);
    }

    private void setupViews(Context context) {
        // Inflating with this as parent but not attaching gives the child the layout params that
        // setProgressWidth later changes.
        progressView = (SlantView) LayoutInflater.from(context).inflate(2131558548, this, false);
        addView(progressView);

        backgroundPaint.setColor(trackColor);
        setAngle(angle);
        setPaint(backgroundPaint);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.styleable.DreamSlantProgressbar);
        try {
            // Indices follow the styleable's order. Each colour falls back to a colour resource
            // when the attribute is absent, and angle defaults to 0.
            startColor = typedArray.getColor(2, ContextCompat.getColor(context, 2131100208));
            endColor = typedArray.getColor(1, ContextCompat.getColor(context, 2131100204));
            trackColor = typedArray.getColor(0, ContextCompat.getColor(context, 2131100693));
            angle = typedArray.getInteger(3, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Animates the progress fill to the given percent once the view is laid out.
     *
     * @param progress fill this view to this percent
     */
    public void setProgress(int progress) {
        // Posted so it runs after the current pass, once getMeasuredWidth holds the laid-out size.
        // Each call starts the animation again from zero.
        post(() -> {
            int progressWidth = progressWidth(progress);
            applyGradient(progressWidth, progress);
            applyAngle();
            animateProgress(progressWidth);
        });
    }

    private void applyGradient(int progressWidth, int progress) {
        Shader shader = createGradient(progressWidth, progress);
        progressPaint.setStrokeWidth(getResources().getDimension(2131166241));
        progressPaint.setShader(shader);
        progressView.setPaint(progressPaint);
    }

    private void applyAngle() {
        progressView.setAngle(angle);
    }

    private int progressWidth(int progress) {
        // Multiplies before it divides, in int maths: a width of 333 at 50 percent gives 16650 /
        // 100 = 166.
        return getMeasuredWidth() * progress / 100;
    }

    private Shader createGradient(int progressWidth, int progress) {
        // The end color is interpolated between start and end for the current percent
        int color = colorForPercent(progress);
        // The division is done in integers before the float conversion. For a height of 20 and a
        // fill of 100, the gradient runs from (10,10) to (50,50), and CLAMP holds the end colours
        // beyond that line.
        float cx1 = getMeasuredHeight() / 2;
        float cy1 = getMeasuredHeight() / 2;
        float cx2 = progressWidth / 2;
        float cy2 = progressWidth / 2;

        Shader shader = new LinearGradient(
                cx1, cy1,
                cx2, cy2,
                startColor, color,
                Shader.TileMode.CLAMP
        );

        return shader;
    }

    public int colorForPercent(float percent) {
        // Turns the percent into a 0 to 1 fraction for the ARGB blend, so 50 gives 0.5, a colour
        // halfway from startColor to endColor.
        int colorEvaluation = (int) new ArgbEvaluator().evaluate(percent / 100, startColor, endColor);
        return colorEvaluation;
    }

    private void animateProgress(int progressWidth) {
        // Steps the child width through whole pixels from 0 to the target over
        // ANIMATION_DURATION_MS.
        animator = ValueAnimator.ofInt(0, progressWidth);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int intValue = (Integer) animation.getAnimatedValue();
                setProgressWidth(intValue);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void setProgressWidth(int width) {
        ViewGroup.LayoutParams progressLayoutParams = progressView.getLayoutParams();
        progressLayoutParams.width = width;
        progressView.setLayoutParams(progressLayoutParams);
    }

    /**
     * A null-safe entry point that does nothing when no view is given.
     */
    public static void setProgress(DreamSlantProgressbar dreamProgressbar, int progress) {
        if (dreamProgressbar != null) {
            dreamProgressbar.setProgress(progress);
        }
    }
}
