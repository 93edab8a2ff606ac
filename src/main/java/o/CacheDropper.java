package o;

/**
 * Interface for classes capable of dropping caches.
 */
public interface CacheDropper {

  /**
   * No return value, so callers learn nothing about what was freed.
   */
  void dropCaches();
}
