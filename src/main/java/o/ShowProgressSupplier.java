/*
 * Supplier whose get returns whatever its source supplies; the subscriber and options are only
 * stored in public fields.
 */
package o;

public final class ShowProgressSupplier implements java.util.function.Supplier {
    public final ProgressSource source;
    public final ProgressSubscriber subscriber;
    public final ProgressOptions options;

    public ShowProgressSupplier(ProgressSource source, ProgressSubscriber subscriber, ProgressOptions options) {
        this.source = source;
        this.subscriber = subscriber;
        this.options = options;
    }

    @Override
    public final Object get() {
        return this.source.get();
    }
}
