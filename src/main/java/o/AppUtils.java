/*
 * Provides two static helpers. One hides the keyboard through the input-method service, and the
 * other passes dp-to-pixel conversion on to DimensionUtils.
 */
package o;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Keyboard and size helpers of the chat sheets (GifBottomSheet). */
public final class AppUtils {
    private AppUtils() {
    }

    /** Closes the soft keyboard that view's window shows. */
    public static void hideKeyboard(Context context, View view) {
        // A null context or view makes the call do nothing instead of throwing.
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static float dpToPx(Context context, float dp) {
        return DimensionUtils.dpToPx(context, dp);
    }
}
