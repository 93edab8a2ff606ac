/*
 * Static setters that bindings call with a view and a bound value.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The binding adapters of common/BindingAdapters.kt ("android:visibility", "onClick", "drawable")
 * under the names that the bindings call them by.
 */
public final class ViewAdapters {
    private ViewAdapters() {
    }

    /**
     * Shown for true; null and false hide the view and free its space.
     */
    public static void setVisibility(View view, Boolean visible) {
        // Boolean.TRUE.equals counts a null Boolean as false instead of failing to unbox it.
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /**
     * A click runs the action; with no action a click does nothing.
     */
    public static void setOnClick(View view, final Function0<Unit> action) {
        // A listener is set even when the action is null, and the action is checked only when the
        // click happens.
        view.setOnClickListener(v -> {
            if (action != null) {
                action.invoke();
            }
        });
    }

    public static void setImageResource(ImageView view, int drawableRes) {
        // A failure to set the image is caught and its stack trace printed, so the binding goes
        // on.
        try {
            view.setImageResource(drawableRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
