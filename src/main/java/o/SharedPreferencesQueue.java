/*
 * String queue mirrored into a single SharedPreferences entry as items each followed by a
 * delimiter. create loads the stored string into an in-memory deque. Any removal that changes the
 * deque schedules a rewrite of the whole deque on the supplied executor. Every read, change and
 * serialization of the deque is synchronized on the deque itself.
 */
package o;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.Executor;

final class SharedPreferencesQueue {

    /**
     * Also serves as the lock for all access to the queue and to its persisted copy.
     */
    final ArrayDeque<String> queue = new ArrayDeque<>();
    private final Executor executor;
    private final String key;
    private boolean scheduled = false;
    private final String delimiter;
    private final SharedPreferences preferences;

    private SharedPreferencesQueue(SharedPreferences sharedPreferences, String key, String delimiter, Executor executor) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.delimiter = delimiter;
        this.executor = executor;
    }

    static SharedPreferencesQueue create(SharedPreferences sharedPreferences, String key, String delimiter, Executor executor) {
        SharedPreferencesQueue sharedPreferencesQueue = new SharedPreferencesQueue(sharedPreferences, key, delimiter, executor);
        sharedPreferencesQueue.load();
        return sharedPreferencesQueue;
    }

    private void load() {
        synchronized (this.queue) {
            this.queue.clear();
            String string = this.preferences.getString(this.key, "");
            // A stored value without the delimiter counts as empty, because every saved item is
            // followed by one. With delimiter ",", "a,b," loads a and b, while "a" loads nothing.
            if (!TextUtils.isEmpty(string) && string.contains(this.delimiter)) {
                // split treats the delimiter as a regular expression. Limit -1 keeps trailing
                // empty pieces, and the emptiness check below drops them.
                for (String str : string.split(this.delimiter, -1)) {
                    if (!TextUtils.isEmpty(str)) {
                        this.queue.add(str);
                    }
                }
            }
        }
    }

    private void save() {
        synchronized (this.queue) {
            // commit writes synchronously, but on the executor's thread rather than the caller's.
            this.preferences.edit().putString(this.key, toDelimitedString()).commit();
        }
    }

    private void scheduleSave() {
        this.executor.execute(() -> {
            save();
        });
    }

    private boolean saveIfChanged(boolean z) {
        // A write is scheduled only when the queue actually changed.
        if (z && !this.scheduled) {
            scheduleSave();
        }
        return z;
    }

    /** Joins the queued items, each followed by the delimiter. */
    public String toDelimitedString() {
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = this.queue.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            sb.append(this.delimiter);
        }
        return sb.toString();
    }

    public boolean remove(Object item) {
        boolean booleanValue;
        synchronized (this.queue) {
            // The save is scheduled while the lock is held but runs later on the executor, where
            // it takes the lock again.
            booleanValue = saveIfChanged(this.queue.remove(item));
        }
        return booleanValue;
    }

    public String peek() {
        String str;
        synchronized (this.queue) {
            str = this.queue.peek();
        }
        return str;
    }
}
