/*
 * Builds the expanded push layout through TemplateContentView, then overwrites its title and
 * message with the extras' values where present.
 */
package app;

import android.content.Context;
import android.os.Bundle;

import com.app.dream11Pro.R;
import com.clevertap.android.pushtemplates.TemplateRenderer;
import com.clevertap.android.sdk.Constants;

/**
 * The expanded view of a push from the given extras: their title and message (CleverTap's keys),
 * where the extras hold them, over the renderer's.
 */
public final class ExtrasBigContentViewBuilder extends TemplateContentView {
    public ExtrasBigContentViewBuilder(Context context, TemplateRenderer renderer, Bundle extras) {
        super(context, renderer, 0, R.layout.push_template_big);
        // A missing or null key leaves that view with whatever the base constructor set; the key
        // is read again for the value.
        if (extras.getString(Constants.NOTIF_TITLE) != null) {
            setText(R.id.template_title, extras.getString(Constants.NOTIF_TITLE));
        }
        if (extras.getString(Constants.NOTIF_MSG) != null) {
            setText(R.id.template_message, extras.getString(Constants.NOTIF_MSG));
        }
    }
}
