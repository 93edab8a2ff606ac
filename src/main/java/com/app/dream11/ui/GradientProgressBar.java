/*
 * A ProgressBar in the platform horizontal style, given a background colour and a clip drawable
 * from resources as it is built. Its static helpers accept any ProgressBar, do nothing when it is
 * null, and change the background, the progress drawable, a flat colour fill or the progress
 * value.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.app.dream11Pro.R;

public class GradientProgressBar extends ProgressBar {

    public GradientProgressBar(Context context) {
        super(context);
        applyStyle(context);
    }

    public GradientProgressBar(Context context, AttributeSet attrs) {
        // Passes the platform horizontal style in the defStyleAttr position. The three-argument
        // constructor does the same and ignores its own defStyleAttr.
        super(context, attrs, android.R.style.Widget_ProgressBar_Horizontal);
        applyStyle(context);
    }

    public GradientProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, android.R.style.Widget_ProgressBar_Horizontal);
        applyStyle(context);
    }

    private void applyStyle(Context context) {
        // Runs after super, so these values replace whatever the style or attributes set.
        setBackgroundColor(context.getResources().getColor(2131100855));
        setProgressDrawable(context.getResources().getDrawable(R.drawable.gradient_progress_clip));
    }

    public static void setBackgroundColor(ProgressBar progressBar, int colorId) {
        if (progressBar != null) {
            // The value is used directly as an ARGB colour and is not looked up as a resource.
            progressBar.setBackgroundColor(colorId);
        }
    }

    public static void setProgressDrawable(ProgressBar progressBar, int drawableRes) {
        if (progressBar != null) {
            // Here the int is a drawable resource, looked up through the bar's own context.
            Drawable drawable = ContextCompat.getDrawable(progressBar.getContext(), drawableRes);
            progressBar.setProgressDrawable(drawable);
        }
    }

    public static void setProgressColor(ProgressBar progressBar, int color) {
        if (progressBar != null) {
            // A flat ColorDrawable takes the place of any gradient or clip drawable, so the fill
            // is a single colour.
            progressBar.setProgressDrawable(new ColorDrawable(color));
        }
    }

    public static void setProgress(ProgressBar gradientProgressBar, int progress) {
        if (gradientProgressBar != null) {
            // The animated overload exists from API 24 (N); older devices set the value at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                gradientProgressBar.setProgress(progress, true);
            } else {
                gradientProgressBar.setProgress(progress);
            }
        }
    }

}
