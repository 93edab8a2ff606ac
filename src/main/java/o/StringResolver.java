/*
 * Resolves string resources with format arguments. It reads from the context's own resources, or,
 * once configuration has been set, from a context created for that configuration, so callers can
 * read strings for a configuration other than the context's current one.
 */
package o;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class StringResolver {
    public String tag;
    public Configuration configuration;
    public final Context context;

    public StringResolver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * While configuration is non-null, a new configuration context is created on every call. The
     * argument array is copied before it is passed on to getString.
     */
    public final String getString(int i, Object... formatArgs) {
        Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
        Configuration configuration = this.configuration;
        if (configuration == null) {
            String string = this.context.getResources().getString(i, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(res, *formatArgs)");
            return string;
        }
        String string2 = this.context.createConfigurationContext(configuration).getResources()
                .getString(i, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(string2, "context.createConfigurat\u2026tString(res, *formatArgs)");
        return string2;
    }

    public static String getStringOrDefault$default(StringResolver resolver, int i, int mask) {
        Object[] formatArgs;
        // When bit 2 of mask is set, an empty argument array is used, which gives the plain string
        // without format arguments.
        if ((mask & 2) != 0) {
            formatArgs = new Object[0];
        } else {
            formatArgs = null;
        }
        return resolver.getString(i, formatArgs);
    }
}
