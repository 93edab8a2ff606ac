/*
 * Marks a list whose elements are constants of a single enum type.
 */
package o;

import java.util.List;

public interface EnumList<E extends Enum<E>> extends List<E>, CollectionMarker
{
}
