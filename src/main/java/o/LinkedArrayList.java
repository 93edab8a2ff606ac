/*
 * Append-only list stored as a chain of fixed-size arrays, each with one extra last slot that
 * points to the next array. add fills the tail array and links a new one when it is full. The
 * traversals walk from head and stop at the first null. They end early once a predicate or a
 * notification check returns true.
 */
package o;

import io.reactivex.rxjava3.internal.util.NotificationLite;

public class LinkedArrayList<T> {
    final int capacity;
    int index;
    final Object[] head;
    Object[] tail;

    public interface ItemPredicate<T> extends Condition<T> {
        @Override
        boolean test(T t);
    }

    public LinkedArrayList(int i) {
        this.capacity = i;
        // the extra slot links to the next array
        Object[] current = new Object[(i + 1)];
        this.head = current;
        this.tail = current;
    }

    public void add(T t) {
        int i = this.capacity;
        int i2 = this.index;
        // A full tail triggers a new array: with capacity 4, the fifth add stores a new array at
        // tail[4] and puts the item in its slot 0.
        if (i2 == i) {
            Object[] current = new Object[(i + 1)];
            this.tail[i] = current;
            this.tail = current;
            i2 = 0;
        }
        this.tail[i2] = t;
        this.index = i2 + 1;
    }

    public void setFirst(T t) {
        // Overwrites slot 0 of the head array only and leaves index unchanged.
        this.head[0] = t;
    }

    public void forEachWhile(ItemPredicate<? super T> itemPredicate) {
        Object[] current = this.head;
        int i = this.capacity;
        for (; current != null; current = (Object[]) current[i]) {
            for (int i2 = 0; i2 < i; i2++) {
                Object item = current[i2];
                // A null marks the unused end of the last array, so a stored null item would end
                // the walk at that point.
                if (item == null) {
                    break;
                }
                if (itemPredicate.test((T) item)) {
                    return;
                }
            }
        }
    }

    public <U> boolean acceptsAny(SignalSubscriber<? super U> subscriber) {
        Object[] current = this.head;
        int i = this.capacity;
        for (; current != null; current = (Object[]) current[i]) {
            for (int i2 = 0; i2 < i; i2++) {
                Object item = current[i2];
                if (item == null) {
                    break;
                }
                // Ends at the first item for which RxJava's acceptFull returns true, which it does
                // for a completion or error notification.
                if (NotificationLite.acceptFull(item, subscriber)) {
                    return true;
                }
            }
        }
        return false;
    }

    public <U> boolean acceptsAny(SignalObserver<? super U> observer) {
        Object[] current = this.head;
        int i = this.capacity;
        for (; current != null; current = (Object[]) current[i]) {
            for (int i2 = 0; i2 < i; i2++) {
                Object item = current[i2];
                if (item == null) {
                    break;
                }
                if (NotificationLite.acceptFull(item, observer)) {
                    return true;
                }
            }
        }
        return false;
    }
}
