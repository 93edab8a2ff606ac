package app;

/**
 * Holds a single shared instance; the private constructor blocks any others.
 */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }
}
