package common;

/**
 * What a result callback receives.
 */
public class CallbackResult {
}
