package common;

import android.view.View;

/**
 * The binding adapters that the binding classes of this package call.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** android:visibility from a Boolean: null or false hides the view and frees its space. */
    public static void setFlag(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
