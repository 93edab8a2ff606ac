package app;

/**
 * Adds nothing to BaseVariant; being final, it cannot be subclassed further.
 */
public final class FinalVariant extends BaseVariant {
}
