/*
 * Package-private class whose only member is an empty public no-argument constructor.
 */
package o;

class EmptyBase {
    public EmptyBase() {}
}
