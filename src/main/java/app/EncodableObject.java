package app;

/**
 * Base of the encodable objects.
 */
public abstract class EncodableObject {
}
