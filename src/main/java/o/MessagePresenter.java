package o;

import android.app.Activity;

/**
 * Shows a titled message with a button label and code on an activity.
 */
public interface MessagePresenter {
    void show(Activity activity, String title, String message, String buttonText, int code);
}
