package o;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SubscribeOnce<T> extends AbstractStream<T> {
    final AtomicBoolean subscribed;
    public final StreamSource<T> source;

    public SubscribeOnce(StreamSource<T> source) {
        this.source = source;
        this.subscribed = new AtomicBoolean();
    }

    @Override
    protected void subscribeActual(StreamObserver<? super T> observer) {
        this.source.subscribe(observer);
        // The flag is set after subscribing, so once a subscription has run, every later tryClaim
        // returns false.
        this.subscribed.set(true);
    }

    // True only for the first caller, and only while no subscription has happened yet.
    public boolean tryClaim() {
        return !this.subscribed.get() && this.subscribed.compareAndSet(false, true);
    }
}
