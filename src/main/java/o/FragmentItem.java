package o;

/**
 * A fragment of a menu.
 */
public class FragmentItem {
}
