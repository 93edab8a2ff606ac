/*
 * Captures a list, placeholder, context and listener at construction. When the
 * isPermissionGranted.InstrumentAction callback later fires with a Typeface, it hands all four to
 * isEnabledNotificationListener.valueOf.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;

import java.util.List;

public final class getVolumeControlId implements isPermissionGranted.InstrumentAction {

    public final List list;

    public final isLivePostrollPlaceholder placeholder;

    public final Context context;

    public final isEnabledNotificationListener.values listener;

    public getVolumeControlId(List list, isLivePostrollPlaceholder placeholder, Context context, isEnabledNotificationListener.values listener) {
        this.list = list;
        this.placeholder = placeholder;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void valueOf(Typeface typeface) {
        isEnabledNotificationListener.valueOf(this.list, this.placeholder, this.context, this.listener);
    }
}
