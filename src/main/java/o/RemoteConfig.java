/*
 * Implementations answer one boolean for each key; callers pass no default value.
 */
package o;

/**
 * The remote config's switches, as the features read them (common.ConfigStore).
 */
public interface RemoteConfig {
    boolean getBoolean(String key);
}
