/*
 * Abstract base holding a type string, a read-only view of an item list and a flag.
 */
package o;

import java.util.Collections;
import java.util.List;

public abstract class ThemeColorBase implements Entity<ThemeColorBase> {
    public final String type;
    public final List<String> items;
    public final boolean enabled;

    protected ThemeColorBase(final String type, final List<String> items, final boolean ordered) {
        this.type = type;
        // unmodifiableList wraps without copying, so later changes to the caller's list still show
        // through.
        this.items = Collections.unmodifiableList(items);
        this.enabled = ordered;
    }

}
