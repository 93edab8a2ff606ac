/*
 * Once a fetch has succeeded, this shared handler rebuilds the display settings from the
 * application's remote config and applies them to the application.
 */
package common;

import com.app.dream11.dream11.DreamApplication;

/**
 * Runs on the main thread after a successful fetch: the display settings are applied again with
 * the new flags.
 */
public final class FetchCompletionHandler {
    public static final FetchCompletionHandler INSTANCE = new FetchCompletionHandler();

    private FetchCompletionHandler() {
    }

    public void onFetchSuccess() {
        DreamApplication application = DreamApplication.getInstance();
        // The remote config is read at call time, so the settings built here reflect whatever the
        // completed fetch stored.
        DisplaySettings.forStore(application.getRemoteConfig()).applyTo(application);
    }
}
