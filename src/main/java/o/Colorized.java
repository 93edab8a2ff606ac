/*
 * Declares an empty marker interface, so implementing types take on no required methods.
 */
package o;

public interface Colorized {
}
