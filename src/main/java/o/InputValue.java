package o;

/**
 * The value of a labelled input.
 */
public class InputValue {
}
