/*
 * Adds nothing to ThemeSource; it only names a subtype of it.
 */
package app;

public interface ThemeSourceMarker extends ThemeSource {}
