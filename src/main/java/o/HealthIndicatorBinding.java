/*
 * Minimal view binding that holds only the root view and looks up no child views.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the payment-health indicator that the UPI rows and the VPA input include (ids
 * viewHealth and viewUpiHealth); the including bindings only hold it.
 */
public final class HealthIndicatorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private HealthIndicatorBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Does no lookup, so it cannot fail on a missing child; it wraps the given view, which then
     * becomes getRoot's result.
     */
    @NonNull
    public static HealthIndicatorBinding bind(@NonNull View rootView) {
        return new HealthIndicatorBinding(rootView);
    }
}
