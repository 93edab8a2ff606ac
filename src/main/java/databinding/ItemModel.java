package databinding;

/**
 * The values of the titled list layout (databinding.RecyclerListBinding's values). No file reads a
 * member of it, so it has none.
 */
public class ItemModel {
}
