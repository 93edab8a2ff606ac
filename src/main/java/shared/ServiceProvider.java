/*
 * Lists the services the app hands out and, as default methods, the other names that features and
 * deep links ask for them by. Each default either forwards to a declared getter or builds a new
 * object from one. An implementer supplies only the abstract getters, and the defaults follow
 * whatever those return.
 */
package shared;

import com.app.dream11.dream11.DreamApplication;

import common.ConfigStore;

import o.PlatformServices;

public interface ServiceProvider {
    PlatformService getPlatformService();

    ChatService getChatService();

    EventServicesManager getEventServicesManager();

    AppHttpClient getHttpClient();

    AppService getAppService();

    ExperimentServices getExperimentServices();

    UrlPreviewService getUrlPreviewService();

    /** The link-preview service, under the name o.UrlPreviewCache uses. */
    default UrlPreviewService getUrlService() {
        return getUrlPreviewService();
    }

    GameConfigService getGameConfigService();

    EventServices getEventServices();

    /** The same event services, under the name the features use. */
    default EventServices getEventService() {
        return getEventServices();
    }

    /** The app's config store, as the app service holds it. */
    default ConfigStore getConfig() {
        // The same config store backs getKeyValueStore.
        return getAppService().getConfig();
    }

    /** The remote settings, as the deep links read their features. */
    default RemoteSettings getConfigs() {
        // A new RemoteSettings on every call, over whatever getAppService returns at that moment.
        return new RemoteSettings(getAppService());
    }

    /** The remote settings, as the deep links read their A/B tests. */
    default RemoteSettings getAbTests() {
        // A/B tests and features read the same app service, each call giving a fresh
        // RemoteSettings.
        return getConfigs();
    }

    /** The games, as the deep links look them up. */
    default GameConfigService getGames() {
        return getGameConfigService();
    }

    default PlatformServices getPlatformServices() {
        // Built anew on every call from the application context, without any of this interface's
        // getters.
        return new PlatformServices(DreamApplication.getAppContext());
    }

    /** The platform services under the name the chat feature uses. */
    default PlatformServices getPlatformUtils() {
        return getPlatformServices();
    }

    /** Starts the chat SDK for the app's device and feature flags. */
    default common.SendbirdInitializer getSendbirdConnectionService() {
        // Built anew on every call; the device comes from DataHolderFactory's provider, not from
        // this interface.
        return new common.SendbirdInitializer(
                com.app.dream11.model.DataHolderFactory.getInstance().getProvider().getDevice(), getAppService());
    }

    /** The app's backend APIs. */
    default com.app.dream11.core.service.ApiProvider getApiProvider() {
        // A new ApiProvider on every call, with no arguments.
        return new com.app.dream11.core.service.ApiProvider();
    }

    /** The app service's feature switches, under the name the features use. */
    default AppService getFeatureToggles() {
        // The same object as getAppService, so the same feature lookups apply under either name.
        return getAppService();
    }

    /** The device's key-value store. */
    default common.ConfigStore getKeyValueStore() {
        return getConfig();
    }

    /** The experiment services, under the name the features use. */
    default ExperimentServices getExperiments() {
        // Plain forwarding, so both names return the same object.
        return getExperimentServices();
    }
}
