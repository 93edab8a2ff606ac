/*
 * Abstract base that stores a plugin's HttpConfig and Plugins once at construction. It exposes
 * them through final getters, so subclasses can read both but cannot override how they are
 * returned.
 */
package app;

import com.dream.sports.pluggermodule.playground.Plugins;

import o.Motion;

/**
 * A plugin's config: its network settings and which plugin it is.
 */
public abstract class BasePluginConfig implements PluginConfig, Motion {
    private final HttpConfig httpConfig;
    private final Plugins plugins;

    protected BasePluginConfig(HttpConfig httpConfig, Plugins plugins) {
        this.httpConfig = httpConfig;
        this.plugins = plugins;
    }

    public final HttpConfig getHttpConfig() {
        return httpConfig;
    }

    public final Plugins getPlugins() {
        return plugins;
    }
}
