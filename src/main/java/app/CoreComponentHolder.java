/*
 * create builds a new CoreComponent, and so a new CoreClient, on every call; companion is one
 * static instance.
 */
package app;

import android.content.Context;

/**
 * Creates the core component a plugin is built on.
 */
public final class CoreComponentHolder {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public static CoreComponent create(Context context, PluginConfig config) {
            return new CoreComponent(context, config);
        }
    }
}
