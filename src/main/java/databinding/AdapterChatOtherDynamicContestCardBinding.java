package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_other_dynamic_contest_card: no code looks up a view or sets a variable on it.
 */
public class AdapterChatOtherDynamicContestCardBinding extends RootOnlyBinding {
    public AdapterChatOtherDynamicContestCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
