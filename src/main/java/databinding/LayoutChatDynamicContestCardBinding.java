package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_chat_dynamic_contest_card: no code looks up a view or sets a variable on it.
 */
public class LayoutChatDynamicContestCardBinding extends RootOnlyBinding {
    public LayoutChatDynamicContestCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
