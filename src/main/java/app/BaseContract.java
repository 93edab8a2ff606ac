package app;

/**
 * Marker of contracts.
 */
public interface BaseContract {
}
