/*
 * Contract for binding a bindable item to its view holder, optionally with a change payload.
 */
package o;

interface ItemBinder {
    void bind(BindableItem<?> item, ItemViewHolder holder);

    void bindWithPayload(BindableItem<?> item, ItemViewHolder holder, ItemPayload<?> payload);
}
