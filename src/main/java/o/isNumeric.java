/*
 * Passes parent to the superclass with false, and in the constructor builds a delegate from the
 * given function object and this instance. onStart then passes that delegate to
 * setShadowRadius.startCancellable, with this as the second argument.
 */
package o;

import kotlin.Unit;

final class isNumeric extends getObservedField {
    private final TextViewKt$addTextChangedListener$textWatcher$1<Unit> delegate;

    public isNumeric(TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 parent, PoolingContainerListenerHolder<? super ObservableByte, ? super TextViewKt$addTextChangedListener$textWatcher$1<? super Unit>, ? extends Object> coroutineContext) {
        super(parent, false);
        this.delegate = TextViewKt$doBeforeTextChanged$$inlined$addTextChangedListener$default$1.Instrument(coroutineContext, this, (TextViewKt$addTextChangedListener$textWatcher$1) this);
    }

    // The work is only started here, not on construction.
    @Override // o.getObservedField
    protected void onStart() {
        setShadowRadius.startCancellable(this.delegate, (TextViewKt$addTextChangedListener$textWatcher$1) this);
    }
}
