package o;

/**
 * An authority key identifier.
 */
public class KeyIdentifier {
}
