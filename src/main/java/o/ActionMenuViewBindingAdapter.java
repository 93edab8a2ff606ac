/*
 * ObservableListAdapter subclass whose collecting step is a stored block. values invokes the block
 * with the listener and continuation. $values makes a sibling with the same block but a new buffer
 * scope, int and overflow policy.
 */
package o;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.Unit;

class ActionMenuViewBindingAdapter<T> extends ObservableListAdapter<T> {
    private final PoolingContainerListenerHolder<ViewDataBindingKtx$StateFlowListener<? super T>, TextViewKt$addTextChangedListener$textWatcher$1<? super Unit>, Object> block;

    public ActionMenuViewBindingAdapter(PoolingContainerListenerHolder<? super ViewDataBindingKtx$StateFlowListener<? super T>, ? super TextViewKt$addTextChangedListener$textWatcher$1<? super Unit>, ? extends Object> holder, TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 bufferScope, int i, BufferOverflow bufferOverflow) {
        super(bufferScope, i, bufferOverflow);
        // The cast through the raw type drops the wildcards so the field can be invoked with
        // exactly this class's listener and continuation types. With erased generics nothing is
        // checked at runtime.
        this.block = (PoolingContainerListenerHolder<ViewDataBindingKtx$StateFlowListener<? super T>, TextViewKt$addTextChangedListener$textWatcher$1<? super Unit>, Object>) (PoolingContainerListenerHolder) holder;
    }

    @Override
    protected ObservableListAdapter<T> $values(TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 bufferScope, int i, BufferOverflow bufferOverflow) {
        // The block is passed by reference, so every adapter derived this way runs the same
        // holder.
        return new ActionMenuViewBindingAdapter(this.block, bufferScope, i, bufferOverflow);
    }

    /**
     * Puts the block's own text in front of the superclass's description.
     */
    public String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }

    @Override
    protected Object values(ViewDataBindingKtx$StateFlowListener<? super T> listener, TextViewKt$addTextChangedListener$textWatcher$1<? super Unit> continuation) {
        Object result = this.block.invoke(listener, continuation);
        // The value returned by
        // TextViewKt$doBeforeTextChanged$$inlined$addTextChangedListener$default$1.Instrument()
        // passes through unchanged. Any other result is replaced by
        // Unit.INSTANCE, so the block's own return value never reaches the
        // caller.
        return result == TextViewKt$doBeforeTextChanged$$inlined$addTextChangedListener$default$1.Instrument() ? result : Unit.INSTANCE;
    }
}
