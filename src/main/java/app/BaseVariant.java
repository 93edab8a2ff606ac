package app;

/**
 * Base of the variants.
 */
public class BaseVariant {
}
