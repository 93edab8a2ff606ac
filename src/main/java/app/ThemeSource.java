package app;

/**
 * Marker of theme sources.
 */
public interface ThemeSource {
}
