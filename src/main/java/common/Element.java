package common;

/**
 * An element that transformers map.
 */
public interface Element {
}
