package app;

/**
 * Base of the value holders.
 */
public class BaseValue {
}
