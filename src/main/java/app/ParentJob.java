package app;

/**
 * A job that has children.
 */
public interface ParentJob {
}
