/*
 * Adds nothing to AppCompatDialog; the theme argument is a style resource id passed straight
 * through.
 */
package o;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** The app's dialogs' base (ConfirmationDialog): a dialog in the given theme. */
public class BaseDialog extends AppCompatDialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
