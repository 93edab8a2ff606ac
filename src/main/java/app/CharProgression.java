/*
 * An iterable run of chars going from first toward last by a signed step. The constructor rejects
 * bad steps and stores as last whatever ProgressionMath.lastElement returns. Emptiness, equality,
 * hashing and the text form are all derived from the three fields.
 */
package app;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public class CharProgression
implements Iterable<Character>,
CollectionMarker {
    private final char first;
    private final char last;
    private final int step;

    public CharProgression(char first, char last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // toString negates a negative step, and negating Integer.MIN_VALUE would overflow.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = first;
        this.last = (char)ProgressionMath.lastElement((int)first, (int)last, step);
        this.step = step;
    }

    @Override
    public Iterator iterator() {
        return this.createIterator();
    }

    public final char getFirst() {
        return this.first;
    }

    public final char getLast() {
        return this.last;
    }

    public BaseCharIterator createIterator() {
        return new StepCharIterator(this.first, this.last, this.step);
    }

    public boolean isEmpty() {
        // With a positive step the progression is empty when first is above last. With a negative
        // step it is empty when first is below last.
        boolean empty = this.step > 0 ? Intrinsics.compare(this.first, this.last) > 0 : Intrinsics.compare(this.first, this.last) < 0;
        return empty;
    }

    public boolean equals(Object object) {
        if (object instanceof CharProgression) {
            // All empty progressions count as equal whatever their bounds, and hashCode returns -1
            // for every empty one to stay consistent with this.
            if (this.isEmpty() && ((CharProgression)object).isEmpty()) {
                return true;
            }
            if (this.first != ((CharProgression)object).first || this.last != ((CharProgression)object).last || this.step != ((CharProgression)object).step) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        if (this.isEmpty()) {
            return -1;
        }
        return ((this.first * 31 + this.last) * 31 + this.step);
    }

    public String toString() {
        StringBuilder stringBuilder;
        int n;
        if (this.step > 0) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(this.first);
            stringBuilder.append("..");
            stringBuilder.append(this.last);
            stringBuilder.append(" step ");
            n = this.step;
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append(this.first);
            stringBuilder.append(" downTo ");
            stringBuilder.append(this.last);
            stringBuilder.append(" step ");
            // A descending progression prints its step as positive, so step -2 appears as "x
            // downTo y step 2".
            n = -this.step;
        }
        stringBuilder.append(n);
        return stringBuilder.toString();
    }
}
