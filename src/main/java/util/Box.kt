package util

/**
 * Marks the box kind over [F]; [BoxDefaultInstance] is fixed to it.
 */
interface Box<F>
