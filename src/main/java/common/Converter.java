/*
 * Single-method contract that turns a T into a U.
 */
package common;

public interface Converter<T, U> {
    U convert(T t);
}
