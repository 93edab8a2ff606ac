/*
 * Declares an empty interface; implementers need to provide no methods.
 */
package o;

public interface StateListener {
}
