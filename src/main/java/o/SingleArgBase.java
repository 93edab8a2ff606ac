/*
 * Holds one untyped argument, set once in the constructor, for subclasses to read.
 */
package o;

/**
 * Base of the one-argument holders; keeps the argument.
 */
abstract class SingleArgBase {
    protected final Object argument;

    protected SingleArgBase(Object argument) {
        this.argument = argument;
    }
}
