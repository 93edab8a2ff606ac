/*
 * Package-private constructor, so only classes in package core can subclass it.
 */
package core;

public abstract class InternalBase {
    InternalBase() {}
}
