package core;

/**
 * Marker of capabilities.
 */
public interface Capability {
}
