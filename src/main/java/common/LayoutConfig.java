package common;

/**
 * Layout settings handed to a player view by applyLayout and updateLayout.
 */
public final class LayoutConfig {
}
