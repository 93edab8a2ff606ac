package o;

/**
 * The state of a fragment menu.
 */
public interface FragmentState {
}
