/*
 * Consumer that ignores each value it receives and runs the handler for its fixed key.
 */
package o;

public final class KeyConsumer implements EventConsumer {

    public final String key;

    /**
     * The key is fixed here and is used for every value accepted.
     */
    public KeyConsumer(String key) {
        this.key = key;
    }

    @Override
    public final void accept(Object value) {
        KeyActions.handle(this.key);
    }
}
