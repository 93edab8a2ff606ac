package o;

/**
 * Marker of cache access.
 */
public interface CacheAccess {
}
