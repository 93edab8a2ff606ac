package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_list_suggested_people_without_reason: no code looks up a view or sets a variable on it.
 */
public class AdapterChatListSuggestedPeopleWithoutReasonBinding extends RootOnlyBinding {
    public AdapterChatListSuggestedPeopleWithoutReasonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
