package o;

public interface Subscribable {
    /**
     * Registers the given Subscriber with this source.
     */
    void subscribe(final Subscriber monitor);
}
