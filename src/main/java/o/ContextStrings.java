/*
 * Looks up a string resource through an Android Context, failing fast when the context or the
 * resolved string is null.
 */
package o;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ContextStrings {
    public static final String getString(Context context, int stringRes) {
        Intrinsics.checkNotNull(context);
        String string = context.getString(stringRes);
        Intrinsics.checkNotNullExpressionValue(string, "context!!.getString(string)");
        return string;
    }
}
