package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.DataHolderFactory;

/**
 * The app-level objects built once the services exist.
 */
public final class AppComponent {
    private static AppComponent instance;

    private final AppRepository appRepository;
    private final ResourceCache resourceCache = new ResourceCache();
    private final AppSettings settings;

    private AppComponent(ConfigStore store) {
        appRepository = new AppRepository(store);
        settings = new AppSettings(store);
    }

    public static void init(ServiceFactory serviceFactory, DataHolderFactory dataHolderFactory) {
        instance = new AppComponent(dataHolderFactory.getProvider().getDevice().getStorage().getConfigStore());
    }

    public static AppComponent getInstance() {
        return instance;
    }

    public AppRepository getAppRepository() {
        return appRepository;
    }

    public ResourceCache getResourceCache() {
        return resourceCache;
    }

    public AppSettings getSettings() {
        return settings;
    }

    public LoginFeature getLoginFeature() {
        return FeatureProvider.getInstance().getLoginFeature();
    }

    public DeepLinkingFeature getDeepLinkingFeature() {
        return FeatureProvider.getInstance().getDeepLinkingState();
    }

    /** The home feature (the registry's link opener), whose flow-state changes the flow manager merges. */
    public SecondaryFeature getHomeFeatureProvider() {
        return FeatureRegistry.getInstance().getSecondaryFeature();
    }

    public SessionManager getSessionManager() {
        return new SessionManager();
    }

    /** The app's version rules, on the registry's version feature. */
    public UpdateChecker getUpdateChecker() {
        return new UpdateChecker(FeatureRegistry.getInstance().getCurrentIndex());
    }
}
