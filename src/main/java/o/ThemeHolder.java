package o;

/**
 * Holds a theme.
 */
public interface ThemeHolder {
}
