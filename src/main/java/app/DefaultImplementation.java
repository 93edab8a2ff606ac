/*
 * Package-private subclass of BaseImplementation that adds only a no-argument constructor.
 */
package app;

class DefaultImplementation extends BaseImplementation {
    public DefaultImplementation() {
    }
}
