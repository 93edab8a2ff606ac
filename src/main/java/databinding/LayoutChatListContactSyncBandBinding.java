/*
 * Passes the component and root to RootOnlyBinding and adds no fields, variables or bind steps.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_chat_list_contact_sync_band: no code looks up a view or sets a variable on it.
 */
public class LayoutChatListContactSyncBandBinding extends RootOnlyBinding {
    public LayoutChatListContactSyncBandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
