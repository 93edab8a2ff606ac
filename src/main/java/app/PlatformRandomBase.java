package app;

/**
 * A Kotlin Random that draws from a java.util.Random (o.PlatformRandomBase).
 */
public abstract class PlatformRandomBase extends o.PlatformRandomBase {
}
