/*
 * A single-method interface, so Kotlin and Java lambdas can implement it.
 */
package shared;

/**
 * A callback taking three arguments.
 */
public interface TriFunction<A, B, C, R> {
    R invoke(A first, B second, C third);
}
