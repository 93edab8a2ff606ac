/*
 * Builds coroutine contexts by merging two contexts, treating removeRange elements specially:
 * elements present on both sides are merged, and unmatched ones may be swapped for their
 * Instrument() form. Debug naming adds a counter-based ObservableChar$1 element that Instrument()
 * later turns into "name#id". The last functions walk caller frames to find a setContainedBinding.
 */
@file:JvmName("ObservableBoolean")

package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Combines the scope's context with [initialPathForTransmission] for a new coroutine.
 */
fun intercepted(warning: ObservableByte, initialPathForTransmission: CoroutineContext): CoroutineContext {
    val create: CoroutineContext = Instrument(warning.coroutineContext, initialPathForTransmission, true)
    // When ObservableFloat$1.Instrument() is true, each new context gets the next value of a
    // shared counter, so two coroutines never share a number.
    val withId: CoroutineContext = if (`ObservableFloat$1`.Instrument()) {
        create.plus(`ObservableChar$1`(`ObservableFloat$1`.InstrumentAction().incrementAndGet()))
    } else {
        create
    }
    // Without an interceptor the combined context falls back to onItemRangeInserted.valueOf()
    return if (create !== onItemRangeInserted.valueOf() && create.get(ContinuationInterceptor) == null) withId.plus(onItemRangeInserted.valueOf()) else withId
}

/**
 * When warning has no removeRange element, a plain plus is enough; otherwise this side's unmatched
 * removeRange elements are kept unchanged.
 */
fun CoroutineContext.Instrument(warning: CoroutineContext): CoroutineContext {
    return if (!InstrumentAction(warning)) {
        plus(warning)
    } else Instrument(this, warning, false)
}

/**
 * Folding from false with ObservableBoolean4 gives true if any element is removeRange; an empty
 * context gives false.
 */
private fun InstrumentAction(warning: CoroutineContext): Boolean {
    return warning.fold(false, ObservableBoolean4)
}

/**
 * Example: warning holds removeRange A and plain B, and the other side holds A2 (same key as A)
 * and removeRange C. The result holds B, A.InstrumentAction(A2) and C.Instrument().
 */
private fun Instrument(warning: CoroutineContext, initialPathForTransmission: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    val hasCopyableElements: Boolean = InstrumentAction(warning)
    val getAddConstraintSet: Boolean = InstrumentAction(initialPathForTransmission)
    if (!hasCopyableElements && !getAddConstraintSet) {
        return warning.plus(initialPathForTransmission)
    }
    // Holds the elements of initialPathForTransmission not yet merged; the fold lambda shrinks it.
    var leftoverContext: CoroutineContext = initialPathForTransmission
    val binder = warning.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
        if (element !is removeRange<*>) {
            return@fold result.plus(element)
        }
        if (leftoverContext.get(element.key) == null) {
            return@fold result.plus(if (isNewCoroutine) element.Instrument() else element)
        }
        // Elements present on both sides are merged and dropped from the leftover context
        val newElement = leftoverContext.get(element.key)!!
        // Without this removal, the final plus would overwrite the merged element with the
        // unmerged one.
        leftoverContext = leftoverContext.minusKey(element.key)
        result.plus(element.InstrumentAction(newElement))
    }
    if (getAddConstraintSet) {
        leftoverContext = leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext, ObservableBoolean2)
    }
    // In plus, leftover elements replace same-key elements already in binder.
    return binder.plus(leftoverContext)
}

/**
 * Returns null unless this is a stack frame and the context has a requestRebind.values element;
 * otherwise it calls valueOf on the caller setContainedBinding found, if any, and returns it.
 */
fun Continuation<*>.valueOf(warning: CoroutineContext, oldValue: Any?): setContainedBinding<*>? {
    return if (this !is CoroutineStackFrame) {
        null
    } else if (warning.get(requestRebind.values) == null) {
        null
    } else {
        val setContainedBinding: setContainedBinding<*>? = (this as CoroutineStackFrame).values()
        setContainedBinding?.valueOf(warning, oldValue)
        setContainedBinding
    }
}

/**
 * The start frame itself is never returned; an onItemRangeChanged frame met before the match, or
 * the end of the chain, gives null.
 */
fun CoroutineStackFrame.values(): setContainedBinding<*>? {
    var frame: CoroutineStackFrame = this
    do {
        if (frame is onItemRangeChanged<*>)
            return null
        frame = frame.callerFrame ?: return null
    } while (frame !is setContainedBinding<*>)
    return frame as setContainedBinding<*>
}

/**
 * Example: CoroutineName("loader") with an id value of 7 gives "loader#7"; with no name it gives
 * "coroutine#7".
 */
fun CoroutineContext.Instrument(): String? {
    if (!`ObservableFloat$1`.Instrument()) {
        return null
    }
    val infoResult = this.get(`ObservableChar$1`.Key) as `ObservableChar$1`? ?: return null
    val description: String = (this.get(CoroutineName.valueOf) as CoroutineName?)?.InstrumentAction() ?: "coroutine"
    return description + '#' + infoResult.InstrumentAction()
}
