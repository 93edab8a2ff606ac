/*
 * Funnels all five ObservableList notifications into one Runnable. Whole-list changes, ranged
 * changes, inserts, moves and removals all run the same action, and the sender, positions and
 * counts are dropped. A caller that needs to know what changed has to read the list again.
 */
package databinding;

import androidx.databinding.ObservableList;

/** Runs an action on every change of an observable list (the bindings that show a page's list). */
final class ListChangeCallback<T extends ObservableList<?>> extends ObservableList.OnListChangedCallback<T> {
    private final Runnable onChange;

    ListChangeCallback(Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public void onChanged(T sender) {
        onChange.run();
    }

    @Override
    public void onItemRangeChanged(T sender, int start, int count) {
        onChange.run();
    }

    @Override
    public void onItemRangeInserted(T sender, int start, int count) {
        onChange.run();
    }

    @Override
    public void onItemRangeMoved(T sender, int from, int to, int count) {
        onChange.run();
    }

    @Override
    public void onItemRangeRemoved(T sender, int start, int count) {
        onChange.run();
    }
}
