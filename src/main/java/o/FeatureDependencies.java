/*
 * Extends the service provider with an initialize that does nothing by default and a
 * getRemoteConfig that simply returns getConfig.
 */
package o;

import shared.ServiceProvider;

/**
 * The services that a feature is built on (BaseFeature): the app's service provider, with its
 * remote config.
 */
public interface FeatureDependencies extends ServiceProvider {
    /** The services are injected by ServiceFactory.init before any feature is built; nothing is left to start. */
    default void initialize() {
    }

    default RemoteConfig getRemoteConfig() {
        return getConfig();
    }
}
