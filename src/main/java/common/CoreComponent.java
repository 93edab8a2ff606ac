/*
 * Holds the helpers that CoreComponents builds: AppState, MatchInfoService and PipConfig are
 * created once and returned as the same instances on every call. get() reaches the component
 * through the application, cast to shared.CoreComponentProvider. The nested helpers read feature
 * flags from the app service and system state at call time and cache no results.
 */
package common;

/**
 * Process-wide dependencies built once at startup by CoreComponents and handed to the service
 * injector.
 */
public class CoreComponent {
    /**
     * Package-private, so only the builder in this package creates it.
     */
    CoreComponent() {
    }

    private final AppState appState = new AppState();
    private final MatchInfoService matchInfoService = new MatchInfoService();
    private final PipConfig pipConfig = new PipConfig();

    /** The application's core component. */
    public static CoreComponent get() {
        // The cast throws ClassCastException when the application does not implement
        // shared.CoreComponentProvider.
        return ((shared.CoreComponentProvider) com.app.dream11.dream11.DreamApplication.getInstance()).provideCoreComponent();
    }

    public AppState appState() {
        return appState;
    }

    public MatchInfoService matchInfoService() {
        return matchInfoService;
    }

    public PipConfig pipConfig() {
        return pipConfig;
    }

    /** The app's version name, and the feature updates posted to the app's features. */
    public static class AppState {
        public String get() {
            android.content.Context context = com.app.dream11.dream11.DreamApplication.getInstance();
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                // Returns an empty name, not null, when the package lookup fails.
                return "";
            }
        }

        public void postFeatureUpdate(com.app.dream11.model.FeatureUpdate update) {
            // Forwards to the feature provider's publisher; nothing is kept here.
            FeatureProvider.getInstance().getFeatureUpdatePublisher().postFeatureUpdate(update);
        }
    }

    /**
     * The next match of a tour, for links that name only the tour (feature flag
     * "enable_generic_url_redirection"). The backend's GraphQL client is not in the tree, so
     * a lookup delivers nothing.
     */
    public static class MatchInfoService {
        public boolean isEnabled() {
            // The flag is read from the app service on every call and is not cached here.
            return com.app.dream11.core.factory.ServiceFactory.getInstance().appService.get()
                    .isFeatureEnabled("enable_generic_url_redirection");
        }

        public MatchInfoLookup fetchMatchInfo(int tourId) {
            // A new lookup on each call; the tour id is carried only into the log line.
            return new MatchInfoLookup(tourId);
        }
    }

    public static class MatchInfoLookup {
        private final int tourId;

        MatchInfoLookup(int tourId) {
            this.tourId = tourId;
        }

        public void addListener(kotlin.jvm.functions.Function1<com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery.Data, kotlin.Unit> listener) {
            AppLogger.log("fetchMatchInfo(" + tourId + "): no GraphQL client for the match service");
        }
    }

    /** Picture-in-picture: switched on by feature flag "is_pip_enabled" on devices that support it. */
    public static class PipConfig {
        public boolean isEnabled() {
            return com.app.dream11.core.factory.ServiceFactory.getInstance().appService.get()
                    .isFeatureEnabled("is_pip_enabled");
        }

        /**
         * The flag is checked separately, in isEnabled. This checks only for API 26 (O) or later
         * and the system's picture-in-picture feature.
         */
        public boolean invoke() {
            return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                    && com.app.dream11.dream11.DreamApplication.getInstance().getPackageManager()
                    .hasSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE);
        }
    }
}
