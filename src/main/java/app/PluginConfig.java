package app;

/**
 * A plugin's config, as a plugin's initializer is given it.
 */
public interface PluginConfig {
}
