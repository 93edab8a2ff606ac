package o;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The binding adapters that the binding classes of this package call. Each does what its
 * counterpart among common/BindingAdapters.kt's adapters does.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** bgTintColor: tints the view's background with a colour resource; white if it is missing. */
    public static void applyBackground(View view, int colorRes) {
        if (view.getBackground() == null) {
            return;
        }
        try {
            view.getBackground().setTint(view.getResources().getColor(colorRes));
        } catch (Exception e) {
            view.getBackground().setTint(Color.WHITE);
        }
    }

    public static void applyText(TextView view, CharSequence text) {
        view.setText(text);
    }

    /** textColorResource: the text colour from a colour resource; black if it is missing. */
    public static void applyTextColor(TextView view, int colorRes) {
        try {
            view.setTextColor(view.getResources().getColor(colorRes));
        } catch (Exception e) {
            view.setTextColor(Color.BLACK);
        }
    }

    /** android:visibility from a Boolean: null or false hides the view and frees its space. */
    public static void applyVisibility(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /** shimmerEffectVisibility: runs or stops the shimmer. */
    public static void applyShimmer(ShimmerFrameLayout view, boolean show) {
        if (show) {
            view.startShimmer();
        } else {
            view.stopShimmer();
        }
    }
}
