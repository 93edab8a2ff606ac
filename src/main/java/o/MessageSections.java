/*
 * Sections live in one ObservableArrayList that both accessors hand out, so binding observers see
 * every insert and clear. get(key) is the only place sections are created, which keeps one section
 * per key and the key order. last() reads from the back to find the newest item.
 */
package o;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * A message list in sections, one section per key, kept in key order (keys that are Comparable;
 * others in the order they were first asked for). get(key) gives the key's section, adding an
 * empty one in its place when there is none. The sections are an observable list.
 */
public class MessageSections<K, V> {
    private final ObservableArrayList<MessageSection<K, V>> sections = new ObservableArrayList<>();

    public ObservableList<MessageSection<K, V>> sections() {
        return sections;
    }

    public List<MessageSection<K, V>> getSections() {
        return sections;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public MessageSection<K, V> get(K key) {
        // index counts the sections that should come before the new one. With Comparable keys 1,
        // 3, 5 and get(4), index reaches 2 and the new section lands between 3 and 5. With keys
        // that are not Comparable, every section is counted, so the new one is appended.
        int index = 0;
        for (MessageSection<K, V> section : sections) {
            if (section.getKey().equals(key)) {
                return section;
            }
            if (key instanceof Comparable && ((Comparable) key).compareTo(section.getKey()) > 0) {
                index++;
            } else if (!(key instanceof Comparable)) {
                index++;
            }
        }
        MessageSection<K, V> section = new MessageSection<>(key);
        sections.add(index, section);
        return section;
    }

    /** The last item of the last section that has items. */
    public V last() {
        for (int i = sections.size() - 1; i >= 0; i--) {
            List<V> items = sections.get(i).getItems();
            if (!items.isEmpty()) {
                return items.get(items.size() - 1);
            }
        }
        throw new NoSuchElementException("No messages");
    }

    public void clear() {
        sections.clear();
    }
}
