package o;

/**
 * Format details.
 */
public class FormatInfo {
}
