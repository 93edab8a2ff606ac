/*
 * A one-argument function whose apply may throw any Throwable, including checked exceptions.
 */
package common;

@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(T t) throws Throwable;
}
