/*
 * On each item bind, configures the binding spec and ignores the position and the item.
 */
package app;

public final class ItemBindCallback implements ItemBindListener {
    @Override
    public final void onItemBind(BindingSpec bindingSpec, int position, Object item) {
        BindingSpecs.configure(bindingSpec);
    }
}
