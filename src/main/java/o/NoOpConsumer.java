/*
 * Value listener that ignores every value it receives.
 */
package o;

public final class NoOpConsumer implements ValueListener {
    public NoOpConsumer() {
    }

    @Override
    public final void onValue(Object value) {
    }
}
