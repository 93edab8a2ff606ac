/*
 * Binds a group chat toolbar layout to a GroupChatVM. It maps the inflated views, watches the view
 * model's observable fields, and pushes text, an image, visibility and click handlers onto those
 * views. Each change arrives through onFieldChange or setViewModel, which set a bit in mDirtyFlags
 * and request a rebind; executeBindings later takes a snapshot of those bits and refreshes only
 * the views whose masks they touch. Click listeners are built once in the constructor and all
 * route back through onCallbackClick, which looks up the current view model's handler when the
 * click happens. The dirty mask is shared state guarded by synchronizing on this binding.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

import common.OnClickCallback;

public class GroupChatToolbarBindingImpl extends GroupChatToolbarBinding implements OnClickCallback.Listener {
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Bit mask of pending work. Bits 0x1 to 0x40 follow observable local fields 0 to 6, 0x80 marks
     * a new view model, 0x100 marks field id 52 on the chat window VM and 0x200 marks a full
     * rebind. Bits 0x400 and 0x800 are set only on the local copy inside executeBindings. The mask
     * starts with all bits set until the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists layout ids that have no binding expression but must still be located by mapBindings,
     * with their slots in the bindings array: barrier at 8 and guideline at 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.alralin.commons.R.id.barrier, 8);
        sViewsWithIds.put(com.alralin.commons.R.id.guideline, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GroupChatToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an array of 10 slots, which covers every index
        // the private constructor reads, including slots 8 and 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GroupChatToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed along is the number of observable local fields this binding watches,
        // matching cases 0 to 6 in onFieldChange. The casts hand array slots 1 through 7 to the
        // superclass in the order its constructor expects.
        super(bindingComponent, root, 7
                , (D11TextView) bindings[4]
                , (CircularImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (D11TextView) bindings[3]
        );
        // Tags are cleared so the views no longer carry the layout tags that mapBindings used to
        // find them.
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new OnClickCallback(this, 1);
        this.mCallback3 = new OnClickCallback(this, 3);
        this.mCallback4 = new OnClickCallback(this, 4);
        this.mCallback2 = new OnClickCallback(this, 2);
        this.mCallback5 = new OnClickCallback(this, 5);
        // The source id given to each OnClickCallback is the value onCallbackClick switches on.
        // The views these callbacks are attached to are assigned in executeBindings under the
        // 0x200 bit, so this call schedules that first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because 0x200 is part of every mask
            // that guards a view update. This single bit therefore refreshes all views and also
            // the click listeners, which no other bit reaches.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means the views are stale, including a bit left by a change that arrived
            // after the last executeBindings snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable was
        // not set here. A value that is not a GroupChatVM fails the cast with a
        // ClassCastException.
        if (24 == variableId) {
            setViewModel((GroupChatVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(GroupChatVM ViewModel) {
        // The field is written before the dirty bit, so a rebind triggered by this call reads the
        // new view model. Bit 0x80 is in every view mask except the listener one. A new model
        // therefore refreshes all text, image and visibility but leaves the click listeners alone,
        // since they read mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
        // tells the framework a rebind is needed; returning false means the change is ignored.
        switch (localFieldId) {
        case 0 :
            return onChangeChatWindowVmCoverUrl(fieldId);
        case 1 :
            return onChangeViewModelChatWindowVm(fieldId);
        case 2 :
            return onChangeViewModelTaggedViewEventHandler(fieldId);
        case 3 :
            return onChangeViewModelShouldShowGlMenuIcon(fieldId);
        case 4 :
            return onChangeViewModelGlIxtelinTag(fieldId);
        case 5 :
            return onChangeViewModelBaseChatWindowVm(fieldId);
        case 6 :
            return onChangeViewModelGroupName(fieldId);
        }
        return false;
    }
    private boolean onChangeChatWindowVmCoverUrl(int fieldId) {
        // Bit 0x1 appears, among the inner masks, only in 0x2a1, so a change to the cover URL
        // reloads just the cover image.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatWindowVm(int fieldId) {
        // Field id 0 means the whole observable changed, which sets 0x2. Field id 52 sets 0x100
        // instead, and 0x100 is in the participant-count mask 0x382 but not the group-name mask
        // 0x2c2. As a result, only the plural text is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaggedViewEventHandler(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowGlMenuIcon(int fieldId) {
        // Bit 0x8 appears only in mask 0x288, so a change to the GL menu flag re-evaluates just
        // the visibility of mboundView5.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGlIxtelinTag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaseChatWindowVm(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this method
        // runs sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGroupNameGet = null;
        GroupChatVM viewModel = mViewModel;
        java.lang.String androidPluralsGroupChatDetail = null;
        boolean javaLangBooleanSafeUnboxViewModelShouldShowGlMenuIconGet = false;
        java.lang.String viewModelChatWindowVmCoverUrlGet = null;
        java.lang.String viewModelGlIxtelinTagGet = null;
        boolean viewModelShouldShowMenu = false;
        boolean viewModelIsMinimizeButtonVisible = false;
        TaggedViewEventHandler viewModelTaggedViewEventHandlerGet = null;
        boolean viewModelMinimizeButtonVisibleNot = false;
        boolean viewModelMinimizeButtonVisibleNotJavaLangBooleanViewModelIsMinimizeButtonVisibleAndViewModelShouldShowGlMenuIconGet = false;

        // Every view-model read sits under this guard. All results default to null or false, so a
        // null view model feeds null text, a null URL and false visibility to the views.
        if ((dirtyFlags & 0x3ffL) != 0) {


                if ((dirtyFlags & 0x3c2L) != 0) {
                        // read viewModel.chatWindowVM
                        BaseChatWindowVM baseChatWindowVm = null;
                        if (viewModel != null) {
                            baseChatWindowVm = viewModel.getChatWindowVM();
                        }
                        // Registering again on each pass moves the listener to whatever chat
                        // window VM the view model now returns. Passing null clears the old
                        // registration, so changes to a replaced object no longer reach
                        // onFieldChange.
                        updateRegistration(1, baseChatWindowVm);


                        if ((dirtyFlags & 0x382L) != 0) {
                                // A missing chat window VM counts as zero participants, so the
                                // plural text is still built rather than skipped.
                                int numberOfParticipants;
                                if (baseChatWindowVm != null) {
                                    // read viewModel.chatWindowVM.numberOfParticipants
                                    numberOfParticipants = baseChatWindowVm.getNumberOfParticipants();
                                }
                                else {
                                    numberOfParticipants = 0;
                                }


                            mboundView1.getResources().getQuantityString(2131755017, numberOfParticipants, numberOfParticipants);
                            // The count both chooses the plural form and is supplied as the format
                            // argument. For example, with 3 participants the quantity string picks
                            // the form for 3 and receives 3 as its argument.
                            androidPluralsGroupChatDetail = mboundView1.getResources().getQuantityString(2131755017, numberOfParticipants, numberOfParticipants);
                        }
                        if ((dirtyFlags & 0x2c2L) != 0) {
                                // read viewModel.chatWindowVM.groupName
                                ObservableField<String> viewModelChatWindowVmGroupName = null;
                                if (baseChatWindowVm != null) {
                                    viewModelChatWindowVmGroupName = baseChatWindowVm.getGroupName();
                                }
                                // Local field 6 watches the group name observable itself. A new
                                // name sets 0x40, which reruns only this block and the group-name
                                // text update.
                                updateRegistration(6, viewModelChatWindowVmGroupName);


                            if (viewModelChatWindowVmGroupName != null) {
                                // read viewModel.chatWindowVM.groupName.get()
                                viewModelGroupNameGet = viewModelChatWindowVmGroupName.get();
                            }
                        }
                }
                if ((dirtyFlags & 0x294L) != 0) {
                        ObservableField<TaggedViewEventHandler> viewModelTaggedViewEventHandler = null;
                        ObservableField<String> viewModelGlIxtelinTag = null;
                        if (viewModel != null) {
                            // read viewModel.taggedViewEventHandler
                            viewModelTaggedViewEventHandler = viewModel.getTaggedViewEventHandler();
                            // read viewModel.glIxtelinTag
                            viewModelGlIxtelinTag = viewModel.getGlIxtelinTag();
                        }
                        // The event handler and the tag are registered separately, as fields 2 and
                        // 4. They still share mask 0x294 because setTaggedViewEventHandler needs
                        // both values in one call.
                        updateRegistration(2, viewModelTaggedViewEventHandler);
                        updateRegistration(4, viewModelGlIxtelinTag);


                        if (viewModelTaggedViewEventHandler != null) {
                            // read viewModel.taggedViewEventHandler.get()
                            viewModelTaggedViewEventHandlerGet = viewModelTaggedViewEventHandler.get();
                        }

                        if (viewModelGlIxtelinTag != null) {
                            // read viewModel.glIxtelinTag.get()
                            viewModelGlIxtelinTagGet = viewModelGlIxtelinTag.get();
                        }
                }
                if ((dirtyFlags & 0x288L) != 0) {
                        ObservableField<Boolean> viewModelShouldShowGlMenuIcon = null;
                        Boolean viewModelShouldShowGlMenuIconGet = null;
                        if (viewModel != null) {
                            // read viewModel.shouldShowGlMenuIcon
                            viewModelShouldShowGlMenuIcon = viewModel.getShouldShowGlMenuIcon();
                        }
                        updateRegistration(3, viewModelShouldShowGlMenuIcon);


                        if (viewModelShouldShowGlMenuIcon != null) {
                            // read viewModel.shouldShowGlMenuIcon.get()
                            viewModelShouldShowGlMenuIconGet = viewModelShouldShowGlMenuIcon.get();
                        }


                    // safeUnbox turns a null Boolean, from a null view model or an empty field,
                    // into false. The result is recorded in the local copy as 0x800 when true or
                    // 0x400 when false, so a later block knows whether it must compute the
                    // minimize-button term.
                    javaLangBooleanSafeUnboxViewModelShouldShowGlMenuIconGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowGlMenuIconGet);
                    if((dirtyFlags & 0x288L) != 0) {
                        if(javaLangBooleanSafeUnboxViewModelShouldShowGlMenuIconGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
                // These are plain getters, not observables, so their values refresh only when the
                // view model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x280L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shouldShowMenu
                            viewModelShouldShowMenu = viewModel.getShouldShowMenu();
                            // read viewModel.minimizeButtonVisible
                                viewModelIsMinimizeButtonVisible = viewModel.isMinimizeButtonVisible();
                        }
                }

                if ((dirtyFlags & 0x2a1L) != 0) {
                        BaseChatWindowVM viewModelBaseChatWindowVm = null;
                        ObservableField<String> viewModelBaseChatWindowVmCoverUrl = null;
                        if (viewModel != null) {
                            // read viewModel.baseChatWindowVM
                            viewModelBaseChatWindowVm = viewModel.getBaseChatWindowVM();
                        }
                        updateRegistration(5, viewModelBaseChatWindowVm);


                        if (viewModelBaseChatWindowVm != null) {
                            // read viewModel.baseChatWindowVM.coverUrl
                            viewModelBaseChatWindowVmCoverUrl = viewModelBaseChatWindowVm.getCoverUrl();
                        }
                        updateRegistration(0, viewModelBaseChatWindowVmCoverUrl);


                        if (viewModelBaseChatWindowVmCoverUrl != null) {
                            // read viewModel.baseChatWindowVM.coverUrl.get()
                            viewModelChatWindowVmCoverUrlGet = viewModelBaseChatWindowVmCoverUrl.get();
                        }
                }
        }
        // This block is reached only when the GL menu flag is true. The minimize state is read
        // again here because a change to just that flag (0x8) skips the 0x280 block that would
        // otherwise supply it.
        if ((dirtyFlags & 0x800L) != 0) {
                if(viewModel != null) {
                    // read viewModel.minimizeButtonVisible
                    viewModelIsMinimizeButtonVisible = viewModel.isMinimizeButtonVisible();
                }
                // read !viewModel.minimizeButtonVisible
                viewModelMinimizeButtonVisibleNot = !(viewModelIsMinimizeButtonVisible);
        }
        // mboundView5 is visible only when the GL menu flag is true and the minimize button is not
        // visible. For example, flag true with minimize visible gives false, and flag false gives
        // false without reading the minimize state at all.
        if ((dirtyFlags & 0x288L) != 0 && javaLangBooleanSafeUnboxViewModelShouldShowGlMenuIconGet) {
                viewModelMinimizeButtonVisibleNotJavaLangBooleanViewModelIsMinimizeButtonVisibleAndViewModelShouldShowGlMenuIconGet = viewModelMinimizeButtonVisibleNot;
        }

        if ((dirtyFlags & 0x382L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidPluralsGroupChatDetail);
        }
        if ((dirtyFlags & 0x2a1L) != 0) {


            // The default drawable is resolved on each cover-image refresh and handed to loadImage
            // along with the URL; the last argument is passed as null.
            ImageBindingAdapters.loadImage(this.mboundView2, viewModelChatWindowVmCoverUrlGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), com.app.dream11Pro.R.drawable.ic_groups_default_profile), null);
        }
        // Within this class only invalidateAll sets 0x200, so listeners are attached on the first
        // bind and after full invalidations, never on ordinary field changes. Callback ids map to
        // views as follows: 1 to the root, 2 to mboundView3, 3 to mboundView7, 4 to mboundView5
        // and 5 to mboundView6.
        if ((dirtyFlags & 0x200L) != 0) {
                this.mboundView3.setOnClickListener(mCallback2);
                this.mboundView5.setOnClickListener(mCallback4);
                this.mboundView6.setOnClickListener(mCallback5);
                this.mboundView7.setOnClickListener(mCallback3);
                this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView5, viewModelMinimizeButtonVisibleNotJavaLangBooleanViewModelIsMinimizeButtonVisibleAndViewModelShouldShowGlMenuIconGet);
        }
        if ((dirtyFlags & 0x294L) != 0) {
            ViewBindingAdapters.setTaggedViewEventHandler(this.mboundView5, viewModelGlIxtelinTagGet, viewModelTaggedViewEventHandlerGet);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView6, viewModelShouldShowMenu);
            ViewBindingAdapters.setVisible(this.mboundView7, viewModelIsMinimizeButtonVisible);
        }
        if ((dirtyFlags & 0x2c2L) != 0) {
            // mboundView9 receives the group name under mask 0x2c2, the same mask that guarded
            // reading the name above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelGroupNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
            // The view model is read when the click happens, not captured at bind time. A model
            // set after binding is therefore used without reattaching any listener.
            GroupChatVM viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            GroupChatVM.Handler viewModelHandler = null;


        // Each case follows the same guard: nothing happens if the view model or its handler is
        // null. Source 1 requests group details, 2 goes back, 3 minimizes, 4 opens the GL menu and
        // 5 opens the menu.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        // viewModel.handler
                        viewModelHandler = viewModel.getHandler();
                    // viewModel.handler != null
                    boolean viewModelHandlerJavaLangObjectNull = (viewModelHandler) != (null);
                    if (viewModelHandlerJavaLangObjectNull) {
                        // handler.onGroupDetailsRequested
                        viewModelHandler.onGroupDetailsRequested();
                    }
                }
                break;
            }
            case 5: {
            // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        // viewModel.handler
                        viewModelHandler = viewModel.getHandler();
                    // viewModel.handler != null
                    boolean viewModelHandlerJavaLangObjectNull = (viewModelHandler) != (null);
                    if (viewModelHandlerJavaLangObjectNull) {
                        // handler.onMenuItemClicked
                        viewModelHandler.onMenuItemClicked();
                    }
                }
            break;
            }
            case 4: {
            // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        // viewModel.handler
                        viewModelHandler = viewModel.getHandler();
                    // viewModel.handler != null
                    boolean viewModelHandlerJavaLangObjectNull = (viewModelHandler) != (null);
                    if (viewModelHandlerJavaLangObjectNull) {
                        // handler.onGLMenuItemClicked
                        viewModelHandler.onGLMenuItemClicked();
                    }
                }
            break;
            }
            case 3: {
            // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        // viewModel.handler
                        viewModelHandler = viewModel.getHandler();
                    // viewModel.handler != null
                    boolean viewModelHandlerJavaLangObjectNull = (viewModelHandler) != (null);
                    if (viewModelHandlerJavaLangObjectNull) {
                        // handler.onMinimizeClick
                        viewModelHandler.onMinimizeClick();
                    }
                }
            break;
            }
            case 2: {
            // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        // viewModel.handler
                        viewModelHandler = viewModel.getHandler();
                    // viewModel.handler != null
                    boolean viewModelHandlerJavaLangObjectNull = (viewModelHandler) != (null);
                    if (viewModelHandlerJavaLangObjectNull) {
                        // handler.onBackClicked
                        viewModelHandler.onBackClicked();
                    }
                }
            }
        }
    }
}
