package o;

import android.content.Context;

public final class ContextStrings {
    /**
     * A null context fails before any lookup.
     */
    public static final String getString(Context context, int stringRes) {
        NullChecks.checkNotNull(context);
        String string = context.getString(stringRes);
        NullChecks.checkExpression(string, "context!!.getString(string)");
        return string;
    }
}
