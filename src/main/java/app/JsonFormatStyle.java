package app;

/**
 * How JSON is formatted.
 */
public class JsonFormatStyle {
}
