/*
 * State contract reporting whether it is active and exposing its NodeList.
 */
package app;

public interface IncompleteState {
    boolean isActive();

    NodeList getList();
}
