/*
 * Abstract transform of a T, taking a continuation that accepts R.
 */
package o;

public abstract class initScrollView<T, R> {

    private initScrollView() {
    }

    public initScrollView(byte b) {
        this();
    }

    public abstract Object transform(T t, Continuation2<? super R> continuation);
}
