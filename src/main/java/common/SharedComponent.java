package common;

/**
 * Marker of shared components.
 */
public interface SharedComponent {
}
