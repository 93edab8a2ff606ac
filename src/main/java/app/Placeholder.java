/*
 * An empty final class: no fields, methods or declared constructors.
 */
package app;

public final class Placeholder {
}
