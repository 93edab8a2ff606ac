package common;

/**
 * Holds where the app should go once it is ready.
 */
public interface TargetHolder {
}
