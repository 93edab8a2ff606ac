/*
 * Contract for the child-to-parent link: dispose of it, reach the parent, or pass a cancellation
 * cause up to it.
 */
package app;

/**
 * The handle that ties a child job to its parent.
 */
public interface ChildJobHandle {
    void dispose();

    CoroutineJob getParent();

    /** Whether the parent takes over the child's cancellation. */
    boolean childCancelled(Throwable cause);
}
