package common;

/**
 * Marks a screen whose window may not be captured: no screenshots or screen recordings of it.
 */
public interface SecureScreen {
}
