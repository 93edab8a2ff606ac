/*
 * Callback contract that receives a new value of its generic state type.
 */
package o;

public interface setWhen<StateT> {
    void setState(StateT statet);
}
