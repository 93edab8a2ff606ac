/*
 * Child handle whose childCancelled returns false for every cause, without using it.
 */
package app;

final class IgnoringChildHandle extends ChildHandleNode {
    public IgnoringChildHandle(ParentJob parent) {
        super(parent);
    }

    @Override // app.ChildHandleNode
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
