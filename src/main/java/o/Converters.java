/*
 * Holds at most one pending id taken from a DatePickerBindingAdapter$1 owner: tryAcquire records
 * it only when none is held, and release clears it along with continuation and hands the id to the
 * owner's Instrument.
 */
package o;

import kotlin.Unit;

public final class Converters extends onValueChange {
    public Continuation2<? super Unit> continuation;
    public long pendingId = -1;

    @Override // o.onValueChange
    public boolean InstrumentAction(Object obj) {
        return tryAcquire((DatePickerBindingAdapter$1) obj);
    }

    public boolean tryAcquire(DatePickerBindingAdapter$1<?> owner) {
        if (this.pendingId >= 0) {
            return false;
        }
        this.pendingId = owner.ag$a();
        return true;
    }

    @Override // o.onValueChange
    public Continuation2[] values(Object obj) {
        return release((DatePickerBindingAdapter$1) obj);
    }

    public Continuation2<Unit>[] release(DatePickerBindingAdapter$1<?> owner) {
        // When Assertions2.valueOf() is true, releasing without a held id throws AssertionError.
        if (Assertions2.valueOf() && (this.pendingId < 0)) {
            throw new AssertionError();
        }
        long j = this.pendingId;
        this.pendingId = -1L;
        this.continuation = null;
        return owner.Instrument(j);
    }
}
