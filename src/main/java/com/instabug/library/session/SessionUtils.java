package com.instabug.library.session;

import android.content.Context;

import com.instabug.library.internal.utils.PreferencesUtils;
import com.instabug.library.util.threading.PoolProvider;

public final class SessionUtils {
    /**
     * Shared instance; the private constructor keeps this the only one, and every other member is
     * static.
     */
    public static final SessionUtils instance = new SessionUtils();

    private SessionUtils() {
    }

    /**
     * Provides the singleton [SessionManager].
     */
    public static SessionManager getSessionManager() {
        return DefaultSessionManager.INSTANCE;
    }

    /**
     * Runs the runnable on the networking single-thread executor under the "CORE" tag.
     */
    public static Void executeOnCoreThread(Runnable runnable) {
        // Work queued here under the "CORE" tag goes to one executor, so these runnables run one
        // after another.
        PoolProvider.getNetworkingSingleThreadExecutor("CORE").execute(runnable);
        // Always null; the Void return only lets callers use this where a value is expected.
        return null;
    }

    /**
     * Creates a new instance of [SessionHelper].
     */
    public static SessionHelper createSessionHelper() {
        return new SessionHelper();
    }

    /**
     * Creates a new instance of [PreferencesUtils] backed by the "instabug" preferences.
     */
    public static PreferencesUtils createPreferencesUtils(Context context) {
        // Each call builds a new wrapper over the "instabug" preferences file.
        return new PreferencesUtils(context, "instabug");
    }

}
