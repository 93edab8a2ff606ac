/*
 * Empty generic interface whose only role is to tag a type with T.
 */
package o;

public interface TypedMarker<T> {}
