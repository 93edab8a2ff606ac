package o;

/**
 * One entry of o.PrefListHolder's "prefList"; no file reads a field of it.
 */
public class PrefItem {
}
