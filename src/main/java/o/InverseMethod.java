/*
 * Implements the observe, observeAsync and bind calls that InverseBindingListener forwards.
 * observe and observeAsync derive a new context from the ObservableByte, choose a lazy or eager
 * object by CoroutineStart.isLazy, start it with the block and return it. The $default variants
 * replace the arguments chosen by the mask and route back through InverseBindingListener. bind
 * combines the continuation's context with the given one and takes one of three paths: the context
 * is unchanged, it keeps the same element for one key, or it differs.
 */
package o;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

final class InverseMethod {
    // Bit 0 of mask selects the empty context, bit 1 the default start.
    public static findIncludeIndex observe$default(ObservableByte observableByte, TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context, CoroutineStart coroutineStart, PoolingContainerListenerHolder poolingContainerListenerHolder, int mask) {
        // Example: mask 3 replaces both the context and the start, mask 2 keeps the caller's
        // context but uses CoroutineStart.DEFAULT, and mask 0 passes both through.
        return InverseBindingListener.observe(observableByte,
                (mask & 1) != 0
                ? (TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1) EmptyCoroutineContext.INSTANCE
                : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : coroutineStart, poolingContainerListenerHolder);
    }

    public static final findIncludeIndex observe(ObservableByte observableByte, TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context, CoroutineStart coroutineStart, PoolingContainerListenerHolder<? super ObservableByte, ? super TextViewKt$addTextChangedListener$textWatcher$1<? super Unit>, ? extends Object> poolingContainerListenerHolder) {
        // The new object receives a context computed from the ObservableByte and the given
        // context, not the given context as it stands.
        TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 newContext = ObservableBoolean.$values(observableByte, context);
        // A lazy start builds an isNumeric that also receives the block; any other start builds a
        // getObservedField with true as its second argument.
        getObservedField lateKObservableField = coroutineStart.isLazy() ? new isNumeric(newContext, poolingContainerListenerHolder) : new getObservedField(newContext, true);
        // The object is passed both as the target and as the receiver of the block.
        lateKObservableField.$values(coroutineStart, lateKObservableField, poolingContainerListenerHolder);
        // The cast requires both getObservedField variants to also be findIncludeIndex instances.
        return (findIncludeIndex) lateKObservableField;
    }

    // Bit 0 of mask selects the empty context, bit 1 the default start.
    public static ObservableInt observeAsync$default(ObservableByte observableByte, TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context, CoroutineStart coroutineStart, PoolingContainerListenerHolder poolingContainerListenerHolder, int mask) {
        return InverseBindingListener.observeAsync(observableByte,
                (mask & 1) != 0
                ? (TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1) EmptyCoroutineContext.INSTANCE
                : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : coroutineStart, poolingContainerListenerHolder);
    }

    public static final <T> ObservableInt<T> observeAsync(ObservableByte observableByte, TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context, CoroutineStart coroutineStart, PoolingContainerListenerHolder<? super ObservableByte, ? super TextViewKt$addTextChangedListener$textWatcher$1<? super T>, ? extends Object> poolingContainerListenerHolder) {
        TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 newContext = ObservableBoolean.$values(observableByte, context);
        // Makes the same lazy or eager choice as observe, but with typed objects so the result
        // keeps its type parameter T.
        ObservableList$OnListChangedCallback<T> parsetagint = coroutineStart.isLazy() ? new parseTagInt<>(newContext, poolingContainerListenerHolder) : new ObservableList$OnListChangedCallback<>(newContext, true);
        parsetagint.$values(coroutineStart, parsetagint, poolingContainerListenerHolder);
        return (ObservableInt<T>) parsetagint;
    }

    public static final <T> Object bind(TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 bufferScope, PoolingContainerListenerHolder<? super ObservableByte, ? super TextViewKt$addTextChangedListener$textWatcher$1<? super T>, ? extends Object> poolingContainerListenerHolder, TextViewKt$addTextChangedListener$textWatcher$1<? super T> continuation) {
        Object result;
        // The continuation's own context is the baseline that decides which of the three paths
        // runs.
        TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context = continuation.getContext();
        // The combined context merges the continuation's context with bufferScope.
        TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 newContext = ObservableBoolean.Instrument(context, bufferScope);
        getBuildSdkInt.InstrumentAction(newContext);
        // When the context is unchanged by reference, the block is started through
        // setDrawableRight without any context switch.
        if (newContext == context) {
            setDrawableRight setdrawableright = new setDrawableRight(newContext, continuation);
            result = TextViewBindingAdapter$BeforeTextChanged.valueOf(setdrawableright, setdrawableright, poolingContainerListenerHolder);
        } else if (Intrinsics.areEqual((Object) newContext.get((TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1.valueOf) TextViewKt$doAfterTextChanged$$inlined$addTextChangedListener$default$1.$values), (Object) context.get((TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1.valueOf) TextViewKt$doAfterTextChanged$$inlined$addTextChangedListener$default$1.$values))) {
            setContainedBinding setcontainedbinding = new setContainedBinding(newContext, continuation);
            // The thread state is swapped in before the block runs and restored in finally, even
            // if the block throws.
            Object threadState = setShadowDy.values(newContext, (Object) null);
            try {
                result = TextViewBindingAdapter$BeforeTextChanged.valueOf(setcontainedbinding, setcontainedbinding, poolingContainerListenerHolder);
            } finally {
                setShadowDy.Instrument(newContext, threadState);
            }
        } else {
            // Otherwise the block is started through setShadowRadius.Instrument, and the result is
            // read from the onItemRangeChanged object afterwards.
            onItemRangeChanged onitemrangechanged = new onItemRangeChanged(newContext, continuation);
            setShadowRadius.Instrument(poolingContainerListenerHolder, onitemrangechanged, (TextViewKt$addTextChangedListener$textWatcher$1) onitemrangechanged, null, 4);
            result = onitemrangechanged.ah$b();
        }
        // If the result is the marker value, the continuation is first passed to
        // TextViewOnReceiveContentListener$ApiImpl.Instrument and the marker is then returned to
        // the caller.
        if (result == TextViewKt$doBeforeTextChanged$$inlined$addTextChangedListener$default$1.Instrument()) {
            TextViewOnReceiveContentListener$ApiImpl.Instrument(continuation);
        }
        return result;
    }
}
