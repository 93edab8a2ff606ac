package o;

/**
 * Marker of components.
 */
public interface Component {
}
