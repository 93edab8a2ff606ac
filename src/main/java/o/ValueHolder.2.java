/*
 * An empty class whose only member is a public no-argument constructor.
 */
package o;

class ValueHolder {
    public ValueHolder() {
    }
}
