/*
 * Holds the toolbar's seven bound views and its view model for the generated implementation to
 * fill in. Every view field is assigned once in the constructor and never changes afterwards, so
 * the binding keeps the same views for its whole life.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;

import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding base of layout toolbar_group_chat (the group chat window's toolbar): its bound views as
 * GroupChatToolbarBindingImpl names them and the group chat view model (variable groupChatVM).
 * Each field holds the view that the Impl's constructor passes in the same place: the participant
 * count text (mboundView1), the group avatar (mboundView2), back (mboundView3), the GL menu icon
 * (mboundView5), the menu (mboundView6), minimize (mboundView7) and the group name (mboundView9).
 */
public abstract class GroupChatToolbarBinding extends databinding.ToolbarGroupChatBinding {
    public final D11TextView mboundView1;
    public final CircularImageView mboundView2;
    public final ImageView mboundView3;
    public final ImageView mboundView6;
    public final ImageView mboundView7;
    public final ImageView mboundView5;
    public final D11TextView mboundView9;

    /**
     * Stays null until a subclass assigns it, and getViewModel returns it as is.
     */
    @Bindable
    protected GroupChatVM mViewModel;

    /**
     * The parameters run in a different order from the field numbers: the menu, minimize and GL
     * menu buttons go to mboundView6, mboundView7 and mboundView5. A caller must pass them in
     * parameter order, not field order.
     */
    protected GroupChatToolbarBinding(Object bindingComponent, View root, int localFieldCount,
            D11TextView participantCountText, CircularImageView groupImage, ImageView backButton,
            ImageView menuButton, ImageView minimizeButton, ImageView glMenuButton,
            D11TextView groupNameText) {
        super(bindingComponent, root, localFieldCount);
        this.mboundView1 = participantCountText;
        this.mboundView2 = groupImage;
        this.mboundView3 = backButton;
        this.mboundView6 = menuButton;
        this.mboundView7 = minimizeButton;
        this.mboundView5 = glMenuButton;
        this.mboundView9 = groupNameText;
    }

    public GroupChatVM getViewModel() {
        return mViewModel;
    }
}
