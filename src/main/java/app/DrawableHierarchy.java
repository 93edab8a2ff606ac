package app;

/**
 * A drawable hierarchy controller.
 */
public interface DrawableHierarchy {
}
