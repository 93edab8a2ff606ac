/*
 * Holds a fixed set of state markers created once when the class loads. Each getter returns the
 * same instance on every call, so the markers can be told apart by reference.
 */
package o;

public final class SelectionStates
{
    private static final Object notSelected;
    private static final Object alreadySelected;
    private static final Object undecided;
    private static final Object resumed;
    private static final IdleState idle;
    
    public static final Object getResumed() {
        return SelectionStates.resumed;
    }
    
    public static final IdleState getIdle() {
        return SelectionStates.idle;
    }
    
    public static final Object getUndecided() {
        return SelectionStates.undecided;
    }
    
    public static final Object getNotSelected() {
        return SelectionStates.notSelected;
    }
    
    public static final Object getAlreadySelected() {
        return SelectionStates.alreadySelected;
    }
    
    static {
        // Each marker is a separate object with its own label; idle is the only one of a different
        // type, IdleState.
        notSelected = new NamedMarker("NOT_SELECTED");
        alreadySelected = new NamedMarker("ALREADY_SELECTED");
        undecided = new NamedMarker("UNDECIDED");
        resumed = new NamedMarker("RESUMED");
        idle = new IdleState();
    }
}
