/*
 * Single-method contract: initialize gets an Android Context together with the config.
 */
package app;

import android.content.Context;

/**
 * Sets a plugin up from its config.
 */
public interface PluginInitializer {
    void initialize(Context context, PluginConfig config);
}
