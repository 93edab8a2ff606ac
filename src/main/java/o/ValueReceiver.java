/*
 * A callback that gets each EdgeInput through its one method, receive.
 */
package o;

/**
 * Receives edge inputs.
 */
public interface ValueReceiver {
    void receive(EdgeInput input);
}
