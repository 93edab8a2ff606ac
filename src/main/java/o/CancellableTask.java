/*
 * Contract for a task that can be flagged as cancelled and told to finish.
 */
package o;

public interface CancellableTask {
    void finish();

    void setCancelled(boolean cancelled);
}
