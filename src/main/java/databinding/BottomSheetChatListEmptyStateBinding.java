/*
 * Hands the binding component and root view of layout bottom_sheet_chat_list_empty_state unchanged
 * to RootOnlyBinding's constructor; the class declares no members of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout bottom_sheet_chat_list_empty_state: no code looks up a view or sets a variable on it.
 */
public class BottomSheetChatListEmptyStateBinding extends RootOnlyBinding {
    public BottomSheetChatListEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
