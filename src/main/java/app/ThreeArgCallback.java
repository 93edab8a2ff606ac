package app;

/**
 * Three-argument form of ResultFunction, where R is the type invoke returns.
 */
public interface ThreeArgCallback<P1, P2, P3, R> extends ResultFunction<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
