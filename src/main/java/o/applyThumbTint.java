/*
 * An empty package-private class that has no fields, constructors or methods of its own.
 */
package o;

final class applyThumbTint {
}
