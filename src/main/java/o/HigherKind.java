package o;

/**
 * A type constructor F applied to A.
 */
public interface HigherKind<F, A> {
}
