package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_other_dynamic_team_card: no code looks up a view or sets a variable on it.
 */
public class AdapterChatOtherDynamicTeamCardBinding extends RootOnlyBinding {
    public AdapterChatOtherDynamicTeamCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
