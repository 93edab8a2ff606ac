/*
 * Pairs a fixed key with one ObservableArrayList of items that stays the same object for the
 * section's whole life.
 */
package o;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.Collection;

/**
 * One section of a sectioned message list: its key (the chat's day) and its items, top to bottom.
 * The items are an observable list, so an adapter bound to them sees each change.
 * prependItems puts new items below the ones there (newer messages, loaded downwards);
 * appendItems puts them above (older messages, loaded upwards).
 */
public class MessageSection<K, V> {
    private final K key;
    private final ObservableArrayList<V> items = new ObservableArrayList<>();

    public MessageSection(K key) {
        this.key = key;
    }

    public K getKey() {
        return key;
    }

    /**
     * Returns the live list, not a copy, so edits made through it also notify its observers.
     */
    public ObservableList<V> getItems() {
        return items;
    }

    /** Adds the items after the section's last item. */
    public void prependItems(Collection<? extends V> newItems) {
        // For example, items [a, b] given [c] become [a, b, c].
        items.addAll(newItems);
    }

    /** Adds the items before the section's first item, keeping their order. */
    public void appendItems(Collection<? extends V> newItems) {
        // Inserting at 0 keeps the batch's order: items [c, d] given [a, b] become [a, b, c, d].
        items.addAll(0, newItems);
    }
}
