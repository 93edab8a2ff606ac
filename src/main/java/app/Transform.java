package app;

/**
 * Maps F to S.
 */
abstract class Transform<F, S> {
}
