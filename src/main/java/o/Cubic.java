/*
 * Source, same-type pipe and sink of T; normalize yields its WrappedCubic form.
 */
package o;

public abstract class Cubic<T> extends SourceBase<T> implements Pipe<T, T>, Sink<T> {
	public final Cubic<T> normalize() {
		if(this instanceof WrappedCubic) {
			return this;
		} else {
			return new WrappedCubic<>(this);
		}
	}
}
