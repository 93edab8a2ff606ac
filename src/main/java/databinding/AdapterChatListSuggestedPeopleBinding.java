package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_list_suggested_people: no code looks up a view or sets a variable on it.
 */
public class AdapterChatListSuggestedPeopleBinding extends RootOnlyBinding {
    public AdapterChatListSuggestedPeopleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
