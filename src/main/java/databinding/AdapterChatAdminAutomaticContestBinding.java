/*
 * Hands the binding component and root view of layout adapter_chat_admin_automatic_contest
 * unchanged to RootOnlyBinding's constructor; the class declares no members of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_admin_automatic_contest: no code looks up a view or sets a variable on it.
 */
public class AdapterChatAdminAutomaticContestBinding extends RootOnlyBinding {
    public AdapterChatAdminAutomaticContestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
