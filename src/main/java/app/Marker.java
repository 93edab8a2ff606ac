package app;

/**
 * Has no methods; it only tags implementing types.
 */
interface Marker {
  // marker
}
