package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_group_preview_member_list: no code looks up a view or sets a variable on it.
 */
public class AdapterGroupPreviewMemberListBinding extends RootOnlyBinding {
    public AdapterGroupPreviewMemberListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
