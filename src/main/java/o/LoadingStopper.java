package o;

/**
 * Something whose loading can be stopped.
 */
public interface LoadingStopper {
}
