package app;

/**
 * Abstract formatter that turns a float value and a text into a display string.
 */
public abstract class ValueFormatter {
    public abstract String format(Float value, String text);
}
