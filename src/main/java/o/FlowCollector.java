/*
 * Base for collectors that take values one at a time through emit or in bulk through emitAll. The
 * Sequence overload takes the sequence's iterator once and delegates to the Iterator overload,
 * which subclasses implement.
 */
package o;

import java.util.Iterator;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class FlowCollector<T>
{
    public abstract Object emit(final T p0, final Continuation<? super Unit> p1);
    
    /**
     * The sequence must not be null, since its iterator is requested before anything else.
     */
    public final Object emitAll(final Sequence<? extends T> sequence, final Continuation<? super Unit> continuation) {
        final Object emitAll = this.emitAll(sequence.iterator(), continuation);
        Object coroutineSuspended;
        // Pass the suspension marker through, otherwise report completion
        if (emitAll == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            coroutineSuspended = emitAll;
        }
        else {
            coroutineSuspended = Unit.INSTANCE;
        }
        return coroutineSuspended;
    }
    
    public abstract Object emitAll(final Iterator<? extends T> p0, final Continuation<? super Unit> p1);
}
