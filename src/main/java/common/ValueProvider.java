package common;

import javax.inject.Provider;

/**
 * Provides a value (an injection Provider).
 */
public interface ValueProvider extends Provider<Object> {
}
