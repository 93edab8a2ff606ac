/*
 * An abstract pool of slot objects kept in a growable array: allocate hands a slot out, and free
 * takes one back while a count of slots in use is kept. Subclasses supply create and newArray. The
 * array, the count and the search start are changed only under the instance lock. The optional
 * tracker is told +1 or -1 after the lock is released, and free also resumes, outside the lock,
 * any continuations the freed slot returns.
 */
package o;

import java.util.Arrays;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class setList<S extends onValueChange<?>> {
    private S[] slots;
    private int count;
    private int index;
    private onProgressChanged tracker;

    public static final int access$getCount$p(setList setlist) {
        return setlist.count;
    }

    public static final onValueChange[] access$getSlots$p(setList setlist) {
        return setlist.slots;
    }

    protected final S[] getItems() {
        return this.slots;
    }

    protected final int getCount() {
        return this.count;
    }

    /**
     * The tracker is created lazily under the lock and seeded with the current count, so later
     * +1/-1 updates from allocate and free keep it in step.
     */
    public final FrameLayoutBindingAdapter<Integer> getTracker() {
        onProgressChanged tracker;
        synchronized (this) {
            tracker = this.tracker;
            if (tracker == null) {
                tracker = new onProgressChanged(this.count);
                this.tracker = tracker;
            }
        }
        return (FrameLayoutBindingAdapter) tracker;
    }

    protected final S allocate() {
        S slot;
        onProgressChanged tracker;
        synchronized (this) {
            S[] slots = this.slots;
            if (slots == null) {
                // The pool starts with two slots; once count reaches the array length, the array
                // is doubled before searching, for example from 2 to 4.
                slots = newArray(2);
                this.slots = slots;
            }
            else if (this.count >= slots.length) {
                slots = Arrays.copyOf(slots, slots.length * 2);
                Intrinsics.checkNotNullExpressionValue(slots, "copyOf(this, newSize)");
                this.slots = slots;
            }
            int index = this.index;
            // Look for the next free slot, starting at the last position.
            do {
                slot = slots[index];
                if (slot == null) {
                    slot = this.create();
                    slots[index] = slot;
                }
                ++index;
                if (index >= slots.length) {
                    index = 0;
                }
            } while (!slot.InstrumentAction(this));
            // Storing the position after the taken slot makes the next search begin there.
            this.index = index;
            ++this.count;
            tracker = this.tracker;
        }
        if (tracker != null) {
            tracker.valueOf(1);
        }
        return slot;
    }

    protected final void free(final S s) {
        onProgressChanged tracker;
        TextViewKt$addTextChangedListener$textWatcher$1[] continuations;
        synchronized (this) {
            int count = --this.count;
            tracker = this.tracker;
            // When the last slot is freed, the search start goes back to the first entry.
            if (count == 0) {
                this.index = 0;
            }
            // The slot's values(this) is called under the lock; the continuations it returns are
            // resumed with Unit only after the lock is released.
            continuations = s.values(this);
        }
        final int length = continuations.length;
        int i = 0;
        while (i < length) {
            final TextViewKt$addTextChangedListener$textWatcher$1 continuation = continuations[i];
            if (continuation != null) {
                final Result.Companion companion = Result.Companion;
                continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
            }
            ++i;
        }
        if (tracker != null) {
            tracker.valueOf(-1);
        }
    }

    protected abstract S create();

    protected abstract S[] newArray(final int p0);
}
