/*
 * Named Comparator type for ordering RectLayout.Entry values; it adds no methods.
 */
package o;

import java.util.Comparator;

public interface RectLayoutEntryComparator extends Comparator<RectLayout.Entry> {
}
