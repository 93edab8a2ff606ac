package shared;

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
}
