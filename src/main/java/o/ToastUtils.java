/*
 * Builds and shows a toast in one call; the Toast object is neither returned nor kept, so callers
 * cannot cancel it later.
 */
package o;

import android.content.Context;
import android.widget.Toast;

/** Shows a toast. */
public final class ToastUtils {
    private ToastUtils() {
    }

    /** duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
