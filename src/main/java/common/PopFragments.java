package common;

/**
 * Which fragments to pop.
 */
public class PopFragments {
}
