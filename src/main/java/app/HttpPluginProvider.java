/*
 * Supplies a plugin type and its HTTP configuration to callers of PluginProvider, and returns the
 * stored configuration as the general plugin config.
 */
package app;

import com.dream.sports.pluggermodule.playground.Plugins;
import kotlin.jvm.internal.Intrinsics;

public class HttpPluginProvider implements PluginProvider {
    private final Plugins pluginType;
    private HttpConfig httpConfig;

    public HttpPluginProvider(final HttpConfig httpConfig, final Plugins pluginType) {
        Intrinsics.checkNotNullParameter(httpConfig, "httpConfig");
        Intrinsics.checkNotNullParameter(pluginType, "pluginType");
        this.httpConfig = httpConfig;
        this.pluginType = pluginType;
    }

    public final HttpConfig getHttpConfig() {
        return httpConfig;
    }

    @Override
    public PluginConfig getConfig() {
        // The cast succeeds only when the stored object's runtime type is a PluginConfig, and
        // throws ClassCastException otherwise.
        return ((PluginConfig) httpConfig);
    }

    @Override
    public Plugins getPluginType() {
        return pluginType;
    }
}
