package o;

/**
 * A browser package that may be used.
 */
public class ValidPackage {
}
