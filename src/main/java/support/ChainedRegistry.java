/*
 * Forms one link of a context chain, pairing a preceding ElementContext with a single Element.
 * fold folds the delegate first and then applies the operation to this element, so elements are
 * combined oldest first. minusKey rebuilds only the links it must.
 */
package support;

import kotlin.jvm.internal.Intrinsics;
import o.PoolingContainerListenerHolder;

public final class ChainedRegistry implements ElementContext {
    private final ElementContext delegate;
    private final ElementContext.Element element;

    public ChainedRegistry(ElementContext left, ElementContext.Element element) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(element, "element");
        this.delegate = left;
        this.element = element;
    }

    @Override
    public ElementContext plus(ElementContext context) {
        return ElementContext.Defaults.plus(this, context);
    }

    @Override
    public <R> R fold(R initial, PoolingContainerListenerHolder<? super R, ? super ElementContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return operation.invoke(this.delegate.fold(initial, operation), this.element);
    }

    // Removes the element for the key, collapsing the chain where possible.
    @Override
    public ElementContext minusKey(ElementContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (this.element.get(key) != null) {
            // The key matched this link's element, so the chain without it is exactly the
            // delegate.
            return this.delegate;
        }
        ElementContext remaining = this.delegate.minusKey(key);
        if (remaining == this.delegate) {
            // Returning this when nothing was removed keeps identity, so callers can detect no
            // change by reference.
            return this;
        }
        if (remaining == EmptyElementContext.INSTANCE) {
            // When the rest of the chain is empty, the lone element is returned on its own instead
            // of a one-link chain.
            return this.element;
        }
        return new ChainedRegistry(remaining, this.element);
    }
}
