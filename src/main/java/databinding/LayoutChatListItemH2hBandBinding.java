/*
 * Stores the head-to-head band's view model, set either through its setter or through setVariable
 * with the h2hBandVM id, and announces each change to property observers of this binding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.BR;
import com.app.dream11.chat.chatlist.ChatListH2HBandVM;

/**
 * The binding of layout layout_chat_list_item_h2h_band, the head-to-head band of a chat list row:
 * it keeps the band's view model (the variable h2hBandVM) that the row's binding hands it; no code
 * looks up a view on it.
 */
public class LayoutChatListItemH2hBandBinding extends RootOnlyBinding {
    private ChatListH2HBandVM userH2HBandVM;

    public LayoutChatListItemH2hBandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setUserH2HBandVM(ChatListH2HBandVM userH2HBandVM) {
        this.userH2HBandVM = userH2HBandVM;
        // Notifies callbacks on the binding itself; no views are rebound here.
        notifyPropertyChanged(BR.h2hBandVM);
    }

    public ChatListH2HBandVM getUserH2HBandVM() {
        return userH2HBandVM;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows the variable was not taken.
        if (variableId != BR.h2hBandVM) {
            return false;
        }
        setUserH2HBandVM((ChatListH2HBandVM) variable);
        return true;
    }
}
