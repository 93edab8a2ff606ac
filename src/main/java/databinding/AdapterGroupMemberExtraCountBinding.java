package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_group_member_extra_count: no code looks up a view or sets a variable on it.
 */
public class AdapterGroupMemberExtraCountBinding extends RootOnlyBinding {
    public AdapterGroupMemberExtraCountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
