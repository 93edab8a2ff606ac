/*
 * Empty abstract base whose package-private constructor limits subclasses to package o.
 */
package o;

public abstract class BaseSource {
    BaseSource() {
    }
}
