/*
 * ValueReceiver subtype whose receive method takes an EdgeInput.
 */
package o;

public interface EdgeValue extends ValueReceiver {
    @Override
    void receive(EdgeInput input);
}
