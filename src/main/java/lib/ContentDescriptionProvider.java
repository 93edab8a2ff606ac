/*
 * One boolean query; implementations answer per call, and nothing here caches the answer.
 */
package lib;

/**
 * Tells views whether to label themselves with content descriptions (for accessibility and UI
 * automation); the application provides it.
 */
public interface ContentDescriptionProvider {
    boolean isContentDescriptionEnabled();
}
