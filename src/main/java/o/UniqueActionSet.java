/*
 * Records action strings in a set shared by every instance; track and register both add the
 * action, and repeats are ignored.
 */
package o;

import java.util.HashSet;
import java.util.Set;

public class UniqueActionSet implements ActionTracker {
    private static final Set<String> seen = new HashSet();

    @Override // o.ActionTracker
    public void track(String action) {
        register(action);
    }

    @Override // o.ActionTracker
    public void register(String action) {
        Set<String> set = seen;
        if (set.contains(action)) {
            return;
        }
        set.add(action);
    }
}
