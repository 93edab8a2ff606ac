package app;

/**
 * A candidate that a filter accepts or not.
 */
public class FilterCandidate {
}
