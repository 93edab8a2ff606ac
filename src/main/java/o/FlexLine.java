package o;

/**
 * A line of flex items.
 */
public class FlexLine {
}
