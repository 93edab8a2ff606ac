/*
 * Keeps a child's fixed link to its ParentJob and leaves what happens on the child's cancellation
 * to subclasses.
 */
package app;

/**
 * A child's entry in its parent job.
 */
public abstract class ChildHandleNode {
    private final ParentJob parent;

    protected ChildHandleNode(ParentJob parent) {
        this.parent = parent;
    }

    public ParentJob getParent() {
        return this.parent;
    }

    /** Whether the parent takes over the child's cancellation. */
    public abstract boolean childCancelled(Throwable cause);
}
