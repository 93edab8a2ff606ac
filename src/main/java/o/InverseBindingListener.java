/*
 * Public static facade whose methods each forward their arguments unchanged to InverseMethod or
 * ListChangeRegistry. observe and observeAsync start work from an ObservableByte with a context
 * and a CoroutineStart, and return a findIncludeIndex or an ObservableInt. bind runs a block for a
 * continuation under a combined context. await forwards to ListChangeRegistry and declares
 * InterruptedException.
 */
package o;

import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

public final class InverseBindingListener {
    /**
     * InverseMethod resolves the mask and then calls observeAsync below, so both paths end in the
     * same code.
     */
    public static ObservableInt observeAsync$default(ObservableByte observableByte, TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context, CoroutineStart coroutineStart, PoolingContainerListenerHolder poolingContainerListenerHolder, int mask) {
        return InverseMethod.observeAsync$default(observableByte, context, coroutineStart, poolingContainerListenerHolder, mask);
    }

    public static final <T> ObservableInt<T> observeAsync(ObservableByte observableByte, TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context, CoroutineStart coroutineStart, PoolingContainerListenerHolder<? super ObservableByte, ? super TextViewKt$addTextChangedListener$textWatcher$1<? super T>, ? extends Object> poolingContainerListenerHolder) {
        return InverseMethod.observeAsync(observableByte, context, coroutineStart, poolingContainerListenerHolder);
    }

    /**
     * Resolves the mask in InverseMethod, which then calls observe below.
     */
    public static findIncludeIndex observe$default(ObservableByte observableByte, TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context, CoroutineStart coroutineStart, PoolingContainerListenerHolder poolingContainerListenerHolder, int mask) {
        return InverseMethod.observe$default(observableByte, context, coroutineStart, poolingContainerListenerHolder, mask);
    }

    public static final <T> T await(TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context, PoolingContainerListenerHolder<? super ObservableByte, ? super TextViewKt$addTextChangedListener$textWatcher$1<? super T>, ? extends Object> poolingContainerListenerHolder) throws InterruptedException {
        return ListChangeRegistry.InstrumentAction(context, poolingContainerListenerHolder);
    }

    /**
     * The mask is passed through untouched; ListChangeRegistry.Instrument decides what it selects.
     */
    public static Object await$default(TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context, PoolingContainerListenerHolder poolingContainerListenerHolder, int mask) throws InterruptedException {
        return ListChangeRegistry.Instrument(context, poolingContainerListenerHolder, mask);
    }

    /**
     * Returns Object rather than T because InverseMethod.bind can return a marker value in place
     * of a result.
     */
    public static final <T> Object bind(TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context, PoolingContainerListenerHolder<? super ObservableByte, ? super TextViewKt$addTextChangedListener$textWatcher$1<? super T>, ? extends Object> poolingContainerListenerHolder, TextViewKt$addTextChangedListener$textWatcher$1<? super T> continuation) {
        return InverseMethod.bind(context, poolingContainerListenerHolder, continuation);
    }

    public static final findIncludeIndex observe(ObservableByte observableByte, TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context, CoroutineStart coroutineStart, PoolingContainerListenerHolder<? super ObservableByte, ? super TextViewKt$addTextChangedListener$textWatcher$1<? super Unit>, ? extends Object> poolingContainerListenerHolder) {
        return InverseMethod.observe(observableByte, context, coroutineStart, poolingContainerListenerHolder);
    }
}
