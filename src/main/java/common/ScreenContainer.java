package common;

/**
 * A fragment that holds other screens and keeps the toolbar title to itself.
 */
public interface ScreenContainer {
}
