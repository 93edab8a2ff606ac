/*
 * Static helpers that set up a view's outline and elevation animation. One attaches a state list
 * animator read from a styled attribute. The other builds one in code that moves elevation between
 * 0 and a given value depending on the enabled, liftable and lifted states.
 */
package o;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ElevationHelper {
    /**
     * This set holds a single attribute, so index 0 of the TypedArray in loadStateListAnimator
     * refers to this entry.
     */
    private static final int[] STATE_LIST_ANIMATOR_ATTRS = {16843848};

    ElevationHelper() {
    }

    public static void setBoundsOutline(View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void loadStateListAnimator(View view, AttributeSet attributeSet, int i, int i2) {
        Context context = view.getContext();
        TypedArray obtainStyledAttributes = NotificationCompat$Action.Instrument(context, attributeSet, STATE_LIST_ANIMATOR_ATTRS, i, i2);
        // Recycling in finally returns the TypedArray even if inflating the animator throws.
        try {
            // When the attribute has no value, the view keeps whatever animator it already had.
            if (obtainStyledAttributes.hasValue(0)) {
                view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, obtainStyledAttributes.getResourceId(0, 0)));
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static void setupElevationAnimator(View view, float f) {
        int integer = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // State sets are matched in the order added, and the first match wins. Enabled, liftable
        // and not lifted animates to 0; any other enabled state animates to f; the empty set
        // catches disabled views and snaps to 0 with no duration. Swapping the first two entries
        // would make liftable views rise before being lifted.
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted}, ObjectAnimator.ofFloat(view, "elevation", 0.0f).setDuration((long) integer));
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(view, "elevation", f).setDuration((long) integer));
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", 0.0f).setDuration(0L));
        view.setStateListAnimator(stateListAnimator);
    }
}
