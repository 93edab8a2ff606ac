package app;

/**
 * Key parameters.
 */
public class KeyParameters {
}
