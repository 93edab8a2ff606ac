package common;

/**
 * A changed value.
 */
public class ChangeValue {
}
