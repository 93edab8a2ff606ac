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

    GameConfigService getGameConfigService();

    EventServices getEventServices();

    /** The same event services, under the name the features use. */
    default EventServices getEventService() {
        return getEventServices();
    }

    /** The app's config store, as the app service holds it. */
    default ConfigStore getConfig() {
        return getAppService().getConfig();
    }

    default PlatformServices getPlatformServices() {
        return new PlatformServices(DreamApplication.getAppContext());
    }

    /** The experiment services, under the name the features use. */
    default ExperimentServices getExperiments() {
        return getExperimentServices();
    }
}
