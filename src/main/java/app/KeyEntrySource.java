package app;

/**
 * A key entry chosen by a key manager.
 */
public class KeyEntrySource {
}
