/*
 * Declares a public, non-final class with no fields or methods, open to subclassing.
 */
package app;

public class EmptyBase {
}
