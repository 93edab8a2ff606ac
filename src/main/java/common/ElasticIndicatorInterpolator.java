/*
 * Animates a tab indicator between two tabs by easing its left and right edges at different rates,
 * so it stretches toward the target and then shrinks as it arrives. Each call recomputes the
 * horizontal bounds from the two tabs' indicator rectangles and the progress fraction.
 */
package common;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class ElasticIndicatorInterpolator extends IndicatorInterpolator {
    private static float easeIn(float fraction) {
        return (float) Math.sin(fraction * 3.141592653589793d / 2.0d);
    }

    private static float easeOut(float fraction) {
        return (float) (1.0d - Math.cos(fraction * 3.141592653589793d / 2.0d));
    }

    @Override
    void updateIndicator(TabLayout tabLayout, View startView, View endView, float fraction, Drawable drawable) {
        float easeIn;
        float easeOut;
        RectF startRect = getIndicatorRect(tabLayout, startView);
        RectF endRect = getIndicatorRect(tabLayout, endView);
        // The two edges use different easing depending on direction, so the indicator stretches while moving
        if (startRect.left < endRect.left) {
            easeIn = easeOut(fraction);
            easeOut = easeIn(fraction);
        } else {
            easeIn = easeIn(fraction);
            easeOut = easeOut(fraction);
        }
        // At fraction 0.5, sine gives about 0.707 and one minus cosine about 0.293, so moving
        // right from left 0/right 50 to left 100/right 150 puts the edges near 29 and 120. Top and
        // bottom are kept from the drawable's current bounds.
        drawable.setBounds(AnimationMath.lerp((int) startRect.left, (int) endRect.left, easeIn), drawable.getBounds().top, AnimationMath.lerp((int) startRect.right, (int) endRect.right, easeOut), drawable.getBounds().bottom);
    }
}
