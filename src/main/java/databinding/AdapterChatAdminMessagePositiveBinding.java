/*
 * Hands the binding component and root view of layout adapter_chat_admin_message_positive
 * unchanged to RootOnlyBinding's constructor; the class declares no members of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_admin_message_positive: no code looks up a view or sets a variable on it.
 */
public class AdapterChatAdminMessagePositiveBinding extends RootOnlyBinding {
    public AdapterChatAdminMessagePositiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
