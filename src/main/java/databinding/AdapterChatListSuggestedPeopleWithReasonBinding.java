package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_list_suggested_people_with_reason: no code looks up a view or sets a variable on it.
 */
public class AdapterChatListSuggestedPeopleWithReasonBinding extends RootOnlyBinding {
    public AdapterChatListSuggestedPeopleWithReasonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
