/*
 * Declares an empty abstract base type with no members for other classes to extend.
 */
package o;

public abstract class AbstractSource {
}
