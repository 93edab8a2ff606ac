package common;

/** The app's configuration as CoreModule provides it (ApplicationInitializer). */
public interface AppConfig {
}
