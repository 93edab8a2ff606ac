package o;

/**
 * The value of an item holder.
 */
public class ItemValue {
}
