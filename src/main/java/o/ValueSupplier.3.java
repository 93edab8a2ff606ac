/*
 * Zero-argument supplier of an R, typed as an onNestedScrollInternal<R>.
 */
package o;

public interface ValueSupplier<R> extends onNestedScrollInternal<R> {
   R invoke();
}
