/*
 * Binds a suggested-people component to its view model and keeps two things in step with it:
 * whether the find-contacts entry is visible, and the recommended profiles along with their source
 * and the chat list size. Setters and observable callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later reads and clears those bits under the lock and reruns just
 * the blocks whose masks match. Three observables are tracked by local field id: the view model
 * itself (0), its shouldShowFindContacts boolean (1) and its chatListSize field (2). Bit 3 means
 * rebind everything.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleComponent;
import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleComponentKt;
import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM;

public class ChatListSuggestedPeopleBinding extends ChatListSuggestedPeopleBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ChatListSuggestedPeopleComponent chatListSuggestedPeopleComponent;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
     * invalidate-all bit before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ChatListSuggestedPeopleBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ChatListSuggestedPeopleBinding(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Three local fields are reserved, one per observable registered through
        // updateRegistration: slot 0 for the view model, 1 for the find-contacts flag and 2 for
        // the chat list size.
        super(bindingComponent, root, 3);
        // views
        this.chatListSuggestedPeopleComponent =
                (ChatListSuggestedPeopleComponent) bindings[0];
        this.chatListSuggestedPeopleComponent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds both the visibility and the recommended
        // profiles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 3 alone is enough to rebind all, because both masks in executeBindings, 0xb and
            // 0xd, contain it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 53 is accepted, as the view model; any other id returns false so the
        // caller knows the variable does not belong to this layout.
        if (53 == variableId) {
            setViewModel((ChatListSuggestedPeopleVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatListSuggestedPeopleVM values) {
        // Registering under slot 0 replaces the listener on any earlier view model, so only the
        // current one can mark this binding dirty.
        updateRegistration(0, values);
        this.viewModel = values;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks which tracked observable changed; each handler sets that
        // observable's own dirty bit so only the dependent views rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
            case 1 :
                return onChangeShouldShowFindContacts(fieldId);
            case 2 :
                return onChangeChatListSize(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        // Only field id 0 marks the view model dirty; any other property id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShouldShowFindContacts(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatListSize(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that arrives while
            // binding sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String valuesSource = null;
        androidx.databinding.ObservableField<java.lang.Integer> valuesChatListSize = null;
        boolean valuesShouldShowFindContacts = false;
        ProfileRecommendationData valuesRecommendedProfileData = null;
        java.lang.Integer valuesChatListSizeGet = null;
        com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean valuesShouldShowFindContactsJavaLangObjectNullBoolean = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers the view model, the find-contacts flag and invalidate-all; for example a
            // change of only the chat list size gives 0x4, which misses this block and leaves the
            // visibility untouched.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowFindContacts
                        valuesShouldShowFindContactsJavaLangObjectNullBoolean = viewModel.getShouldShowFindContacts();
                    }
                    // Re-registered on every pass so the listener follows whichever
                    // ObservableBoolean the current view model returns; a null view model passes
                    // null and the flag then binds as false.
                    updateRegistration(1, valuesShouldShowFindContactsJavaLangObjectNullBoolean);


                    if (valuesShouldShowFindContactsJavaLangObjectNullBoolean != null) {
                        // read viewModel.shouldShowFindContacts.get()
                        valuesShouldShowFindContacts = valuesShouldShowFindContactsJavaLangObjectNullBoolean.get();
                    }
            }
            // 0xd covers the view model, the chat list size and invalidate-all, so a change of
            // only the find-contacts flag (0x2) skips rereading the source, size and profile data.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.source
                        valuesSource = viewModel.getSource();
                        // read viewModel.chatListSize
                        valuesChatListSize = viewModel.getChatListSize();
                        // read viewModel.recommendedProfileData
                        valuesRecommendedProfileData = viewModel.getRecommendedProfileData();
                    }
                    updateRegistration(2, valuesChatListSize);


                    // With no size observable the boxed size stays null and is passed on as null,
                    // not zero.
                    if (valuesChatListSize != null) {
                        // read viewModel.chatListSize.get()
                        valuesChatListSizeGet = valuesChatListSize.get();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.chatListSuggestedPeopleComponent.setFindContactVisibility(valuesShouldShowFindContacts);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The profile data, source and size are pushed together, with a fixed true argument,
            // whenever any of them may have changed.
            com.app.dream11.chat.chatlist.ChatListSuggestedPeopleComponentKt.setRecommenededProfile(this.chatListSuggestedPeopleComponent, valuesRecommendedProfileData, true, valuesSource, valuesChatListSizeGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.shouldShowFindContacts
        flag 2 (0x4L): viewModel.chatListSize
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
