/*
 * Material snackbars on a given view: show picks a short or long duration, showWarning is always
 * long on a warning background, and text joins the title and message.
 */
package common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import androidx.core.content.ContextCompat;
import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages at the bottom of a screen.
 */
public final class SnackBarUtils {
    private SnackBarUtils() {
    }

    public static void show(Context context, View view, String title, String message, boolean isLong) {
        // A null view skips the snackbar, since Snackbar.make needs a view to attach to.
        if (view == null) {
            return;
        }
        // The context is never read on this path.
        Snackbar.make(view, text(title, message), isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, View view, String title, String message, boolean isLong) {
        show(context, view, title, message, isLong);
    }

    /** A long snackbar on the warning colour. */
    public static void showWarning(Context context, View view, String title, String message) {
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, text(title, message), Snackbar.LENGTH_LONG);
        // Only here is the context needed, to resolve the warning colour.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.misc_snackbar_warning));
        snackbar.show();
    }

    /** The message, under its title when there is one. */
    static CharSequence text(String title, String message) {
        // For example, title "Saved" and message "Team updated" give two lines, "Saved" then "Team
        // updated". A null or empty title gives just the message.
        if (TextUtils.isEmpty(title)) {
            return message;
        }
        return title + "\n" + message;
    }
}
