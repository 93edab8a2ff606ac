/*
 * Picks the PT_TITLE and PT_MSG entries from the map given to the superclass, read back through
 * valueOf(), and returns them as a two-item list with the title first.
 */
package o;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class TitleMessageArgs extends setShadowPadding {
    public TitleMessageArgs(Map<String, ? extends TrustedWebActivityServiceConnection$ResultArgs<? extends Object>> map) {
        Intrinsics.checkNotNullParameter(map, "keys");
        super(map);
    }

    @Override
    public List<TrustedWebActivityServiceConnection$ResultArgs<? extends Object>> $values() {
        TrustedWebActivityServiceConnection$ResultArgs[] args = new TrustedWebActivityServiceConnection$ResultArgs[2];
        Object title = valueOf().get("PT_TITLE");
        // A missing entry fails this check and throws rather than putting null in the list.
        Intrinsics.checkNotNull(title);
        args[0] = (TrustedWebActivityServiceConnection$ResultArgs) title;
        Object message = valueOf().get("PT_MSG");
        Intrinsics.checkNotNull(message);
        args[1] = (TrustedWebActivityServiceConnection$ResultArgs) message;
        return NestedScrollView$OnScrollChangeListener.values(args);
    }
}
