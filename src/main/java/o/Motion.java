package o;

/**
 * A plugin's config as the auth provider's module is given it (app.BasePluginConfig).
 */
public interface Motion {
}
