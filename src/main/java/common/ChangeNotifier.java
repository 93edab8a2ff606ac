/*
 * Keeps a list of ChangeListener objects that callers register and remove, and leaves creating a
 * ChangeValue to subclasses.
 */
package common;

import java.util.ArrayList;
import java.util.List;

public abstract class ChangeNotifier {
    private List<ChangeListener> listeners = new ArrayList<>();

    public abstract ChangeValue createValue();

    public void addListener(ChangeListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(ChangeListener listener) {
        this.listeners.remove(listener);
    }
}
