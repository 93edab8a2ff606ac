package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The activity behind a context, for the Plotline screens' size and dialog lookups
 * (o.ViewUtils2, o.StoriesDialog): the chain of base contexts is walked as
 * o.PlotlineHelper.findActivity does.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** Null when the chain of base contexts ends without an Activity, or when the context is null. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
