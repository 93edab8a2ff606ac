package o;

/**
 * A display mode.
 */
public class DisplayMode {
}
