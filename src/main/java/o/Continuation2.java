package o;

/**
 * A continuation that receives a T.
 */
public interface Continuation2<T> {
}
