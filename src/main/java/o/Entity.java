package o;

/**
 * Marker of entities.
 */
public interface Entity<T> {
}
