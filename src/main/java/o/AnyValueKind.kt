/*
 * Specializes ValueKind to nullable Any values and nests an empty Factory class.
 */
package o

interface AnyValueKind : ValueKind<Any?> {
    class Factory
}
