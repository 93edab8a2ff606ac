/*
 * Bundles the experiment module, user module and analytics tracker into one holder with final
 * fields; each getter returns exactly the object given to the constructor, and no argument is
 * checked for null.
 */
package shared;

import common.AnalyticsTracker;

public class CoreServices {
    private final ExperimentModule experimentModule;
    private final UserModule userModule;
    private final AnalyticsTracker analyticsTracker;

    public CoreServices(ExperimentModule experimentModule, UserModule userModule, AnalyticsTracker analyticsTracker) {
        this.experimentModule = experimentModule;
        this.userModule = userModule;
        this.analyticsTracker = analyticsTracker;
    }

    public ExperimentModule getExperimentModule() {
        return experimentModule;
    }

    public UserModule getUserModule() {
        return userModule;
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }
}
