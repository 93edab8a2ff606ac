/*
 * Base for a transform over F and S that holds, in delegate, another transform over different type
 * parameters FU and SU.
 */
package app;

abstract class DelegatingImpl<FU, SU, F, S> extends Transform<F, S> {
    final Transform<FU, SU> delegate;

    DelegatingImpl(Transform<FU, SU> delegate) {
        this.delegate = delegate;
    }
}
