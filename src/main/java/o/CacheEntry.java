package o;

/**
 * An entry of a resource cache.
 */
public interface CacheEntry {
}
