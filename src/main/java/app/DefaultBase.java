/*
 * Declares an empty package-private class whose only member is a no-argument constructor.
 */
package app;

class DefaultBase {

    public DefaultBase() {
    }
}
