package common;

import android.app.Application;

import java.util.List;

/**
 * Sets the app's configuration up: keeps the application and the modules it is started with, and
 * whether it is configured for debugging.
 */
public final class ApplicationInitializer implements AppConfig {
    public static final ApplicationInitializer INSTANCE = new ApplicationInitializer();

    private Application application;
    private List<?> modules;
    private boolean debug;

    private ApplicationInitializer() {
    }

    public static void init(Application application, List<?> modules) {
        INSTANCE.application = application;
        INSTANCE.modules = modules;
    }

    public static void configure(boolean debug) {
        INSTANCE.debug = debug;
    }
}
