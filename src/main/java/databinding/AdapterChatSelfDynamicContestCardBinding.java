package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_self_dynamic_contest_card: no code looks up a view or sets a variable on it.
 */
public class AdapterChatSelfDynamicContestCardBinding extends RootOnlyBinding {
    public AdapterChatSelfDynamicContestCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
