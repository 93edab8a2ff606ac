package app;

import kotlin.Function;

/**
 * Three-argument form of Function, where R is the type invoke returns.
 */
public interface ThreeArgCallback<P1, P2, P3, R> extends Function<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
