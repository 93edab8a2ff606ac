/*
 * Generic contract for registering one listener for values of type T.
 */
package o;

public interface setWindowFlag<T> {
    void setListener(WindowInsetsControllerCompat$Impl20$$ExternalSyntheticLambda0<? super T> listener);
}
