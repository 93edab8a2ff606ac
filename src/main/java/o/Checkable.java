/*
 * Contract for an object that exposes a single boolean check.
 */
package o;

public interface Checkable {
    boolean check();
}
