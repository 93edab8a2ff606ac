/*
 * Click listener constructed with an item adapter and one of its entries, keeping both in public
 * final fields for the click handler.
 */
package app;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final ItemAdapter.Entry entry;

    public ItemClickListener(ItemAdapter adapter, ItemAdapter.Entry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((ItemAdapter.Entry) null).onEntryClicked(this.adapter, this.entry);
    }
}
