/*
 * Binds one chat list row to a ChatListItemVM. The constructor maps the inflated view tree into a
 * 21-slot array, keeps the views and two included band bindings, and asks for a full rebind. Each
 * observable field on the model is registered under a local id from 0 to 11, and setVm registers
 * the model itself under id 2. When one of them reports a change, onFieldChange sets a matching
 * bit in mDirtyFlags and a rebind is scheduled. executeBindings takes those bits, reads only the
 * values whose bits are set, pushes them into the views and then runs the two nested bindings.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import common.OnClickCallback;
import databinding.LayoutChatListItemGlBandBinding;
import databinding.LayoutChatListItemH2hBandBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Also acts as the OnClickCallback listener, so a card click comes back into onCallbackClick with
 * source id 1 and is passed to the model's handler.
 */
public class ChatListItemBinding extends ChatListItemBindingBase implements OnClickCallback.Listener {

    /**
     * Describes the two layouts included in this row, so mapBindings can store their child
     * bindings in array slots instead of plain views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to array slots 18 to 20. Those views are only located here; no field or
     * binding step ever reads them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // The 21 here must match the slot count passed to mapBindings in the public constructor,
        // because slots 0 to 20 are all used.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        // Both includes live inside the view at slot 4. Their bindings go to slots 16 and 17, and
        // the last array gives the layout resource for each, in the same order.
        INCLUDES.setIncludes(4,
            new String[] { "layout_chat_list_item_gl_band",
                          "layout_chat_list_item_h2h_band" },
            new int[] { 16, 17 },
            new int[] { 2131558799, 2131558800 });
        
        // Filled once in the static block and shared by every instance of this binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363236, 18);
        sViewsWithIds.put(com.alralin.commons.R.id.barrier, 19);
        sViewsWithIds.put(2131362628, 20);
    }
    
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final View viewGlBandDivider;
    @NonNull
    private final View viewH2hBandDivider;
    @NonNull
    private final View viewCardOverlay;
    /**
     * Taken from slot 16 and registered as a contained binding. It is then invalidated, given the
     * lifecycle owner and executed along with this binding, with no null check on the way.
     */
    @Nullable
    private final LayoutChatListItemGlBandBinding glBandBinding;
    /**
     * Taken from slot 17 and handled the same way as the GL band binding above.
     */
    @Nullable
    private final LayoutChatListItemH2hBandBinding h2hBandBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener clickListener;
    
    /**
     * mapBindings walks the root view and fills a 21-element array, placing each tagged view,
     * id-mapped view and included binding at its slot index.
     */
    public ChatListItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, INCLUDES, sViewsWithIds));
    }
    private ChatListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of local observable ids (0 to 11) that updateRegistration and
        // onFieldChange use. The remaining arguments hand the superclass its views, using fixed
        // slot indices from the mapped array.
        super(bindingComponent, root, 12
            , (CircularImageView) bindings[5]
            , (ImageView) bindings[10]
            , (D11TextView) bindings[9]
            , (D11TextView) bindings[6]
            , (D11TextView) bindings[8]
            , (D11TextView) bindings[12]
            , (D11TextView) bindings[7]
            , (D11TextView) bindings[11]
            , (ShimmerFrameLayout) bindings[13]
            );
        // initialize views
        this.avatarImage.setTag(null);
        // Clearing each tag removes the binding marker that mapBindings used to find the view, so
        // the tag is free for other uses afterward.
        this.muteIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.viewGlBandDivider = (View) bindings[14];
        this.viewGlBandDivider.setTag(null);
        this.viewH2hBandDivider = (View) bindings[15];
        this.viewH2hBandDivider.setTag(null);
        this.viewCardOverlay = (View) bindings[2];
        this.viewCardOverlay.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[3];
        this.cardView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[4]).setTag(null);
        this.glBandBinding = (LayoutChatListItemGlBandBinding) bindings[16];
        // Links the child binding to this one, so the child takes part in this binding's
        // pending-binding and rebind cycle.
        this.setContainedBinding(this.glBandBinding);
        this.h2hBandBinding = (LayoutChatListItemH2hBandBinding) bindings[17];
        this.setContainedBinding(this.h2hBandBinding);
        this.lastMessageText.setTag(null);
        this.groupName.setTag(null);
        this.lastMessageSenderName.setTag(null);
        this.nameText.setTag(null);
        this.typingIndicatorView.setTag(null);
        this.messageText.setTag(null);
        this.shimmerLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        this.setRootTag(root);
        // listeners
        clickListener = new OnClickCallback(this, 1);
        // Has to come last, because invalidateAll calls into glBandBinding and h2hBandBinding,
        // which are only assigned above.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the value. Bit 0x40000 (flag 18) is part of every mask
                // in executeBindings, so this single bit makes every branch run, including
                // attaching the click listener.
                mDirtyFlags = 0x40000L;
        }
        // The children are invalidated too, so a full refresh also re-applies everything inside
        // the two bands.
        glBandBinding.invalidateAll();
        h2hBandBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first. Pending work in either child also counts,
            // so a caller waits for the whole row to settle.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (glBandBinding.hasPendingBindings()) {
             return true;
        }
        if (h2hBandBinding.hasPendingBindings()) {
             return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int mVariableId, @Nullable Object variable)  {
        // Returns false for any id other than the model's, so the caller can tell that this layout
        // has no such variable.
        boolean variableSet = true;
        // 41 is the id of the vm variable
        if (41 == mVariableId) {
            setVm((ChatListItemVM) variable);
        }
        else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }
    
    public void setVm(@Nullable ChatListItemVM vm) {
        // Registers the model under local id 2, which replaces any listener on a previous model.
        // Later property changes on the model then arrive at onChangeVm.
        updateRegistration(2, vm);
        this.vm = vm;
        synchronized (this) {
            // Bit 0x4 is in every mask in executeBindings, so a new model causes every value to be
            // read again from it.
            mDirtyFlags |= 0x4L;
        }
        // Reports the change under the same id that setVariable accepts, so observers of this
        // binding see the new model.
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        // Forwarded to both children, so their LiveData-style bindings follow the same lifecycle
        // as the parent row.
        super.setLifecycleOwner(lifecycleOwner);
        glBandBinding.setLifecycleOwner(lifecycleOwner);
        h2hBandBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The localFieldId is the first argument that executeBindings passed to updateRegistration
        // for that observable. Returning true means a bit was set and a rebind will follow; false
        // means the change is ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeShouldShowTypingStatus(fieldId);
            }
            case 1: {
                return onChangeUnreadCountToBeShown(fieldId);
            }
            
            case 2: {
                return onChangeVm(fieldId);
            }
            case 3: {
                return onChangeShouldShowAnimation(fieldId);
            }
            case 4: {
                return onChangeTypingIndicatorText(fieldId);
            }
            case 5: {
                return onChangeGlIxtelinTag(fieldId);
            }
            case 6: {
                return onChangeTaggedViewEventHandler(fieldId);
            }
            case 7: {
                return onChangeUserGlBandVm(fieldId);
            }
            case 8: {
                return onChangeUserH2HBandVM(fieldId);
            }
            case 9: {
                return onChangeUnreadCountText(fieldId);
            }
            case 10: {
                return onChangeBandShimmerLoading(fieldId);
            }
            case 11: {
                return onChangeAnimStartOffset(fieldId);
            }
        }
        return false;
    }
    private boolean onChangeShouldShowTypingStatus(final int propertyId) {
        // Only a whole-value change (BR._all) marks the field dirty. For an observable field that
        // is how a set is reported, and any other property id is ignored.
        if (propertyId != androidx.databinding.library.baseAdapters.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeUnreadCountToBeShown(final int propertyId) {
        if (propertyId != androidx.databinding.library.baseAdapters.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeVm(final int propertyId) {
        // A whole-model change sets the same bit 0x4 as setVm. Named properties each get their own
        // bit from 0x1000 up to 0x20000, so only the views that depend on that property are
        // refreshed.
        if (propertyId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // groupName
        else if (28 == propertyId) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // lastMessageSenderName
        else if (42 == propertyId) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // lastMessageText
        else if (43 == propertyId) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // messageDrawable
        else if (47 == propertyId) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // muted
        else if (51 == propertyId) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // lastMessageTime
        else if (44 == propertyId) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // An unrecognised property id on the model sets no bit and returns false, so no rebind is
        // requested.
        return false;
    }
    private boolean onChangeShouldShowAnimation(final int propertyId) {
        if (propertyId != androidx.databinding.library.baseAdapters.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeTypingIndicatorText(final int propertyId) {
        if (propertyId != androidx.databinding.library.baseAdapters.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeGlIxtelinTag(final int propertyId) {
        if (propertyId != androidx.databinding.library.baseAdapters.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeTaggedViewEventHandler(final int propertyId) {
        if (propertyId != androidx.databinding.library.baseAdapters.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeUserGlBandVm(final int propertyId) {
        if (propertyId != androidx.databinding.library.baseAdapters.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeUserH2HBandVM(final int propertyId) {
        if (propertyId != androidx.databinding.library.baseAdapters.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeUnreadCountText(final int propertyId) {
        if (propertyId != androidx.databinding.library.baseAdapters.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangeBandShimmerLoading(final int propertyId) {
        if (propertyId != androidx.databinding.library.baseAdapters.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    private boolean onChangeAnimStartOffset(final int propertyId) {
        if (propertyId != androidx.databinding.library.baseAdapters.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the bits under the lock. A change that arrives while the
        // views are being updated sets fresh bits and so triggers another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        ChatListItemVM vm = this.vm;
        float cardElevation = 0.0f;
        long animStartOffsetValue = 0L;
        String coverPic = null;
        String glIxtelinTagValue = null;
        ChatListUserGLBandVM userGlBandVm = null;
        boolean hideBeforeAnimation = false;
        int fadeInAnimation = 0;
        TaggedViewEventHandler taggedViewEventHandlerValue = null;
        Function1<Boolean, Unit> viewAttachedCallbackFun = null;
        OnAnimationEndListener animListener = null;
        int defaultProfilePic = 0;
        Boolean unreadCountToBeShownValue = null;
        int lastMessageTimeColor = 0;
        Boolean bandShimmerLoadingValue = null;
        String unreadCountTextValue = null;
        boolean typingStatusHidden = false;
        boolean canShowGLBand = false;
        String typingIndicatorTextValue = null;
        boolean canShowH2HBand = false;
        boolean muted = false;
        Integer messageDrawable = null;
        Boolean shouldShowTypingStatusValue = null;
        String lastMessageTextValue = null;
        boolean shimmerLoading = false;
        String lastMessageTimeValue = null;
        String groupNameValue = null;
        String lastMessageSenderNameValue = null;
        ChatListH2HBandVM userH2HBandVM = null;
        
        // The mask 0x7ffff covers bits 0 to 18. The whole read phase is skipped only when none of
        // those bits is set.
        if ((dirtyFlags & 0x7ffffL) != 0L) {
            // Mask 0x40005 is made of bit 18 (full rebind), 0x4 (model) and 0x1 (typing status).
            // For example, a set on shouldShowTypingStatus raises only 0x1, so this branch and its
            // apply block at the bottom run and the others are skipped.
            if ((dirtyFlags & 0x40005L) != 0L) {
                ObservableField shouldShowTypingStatus = null;
                if (vm != null) {
                    shouldShowTypingStatus = vm.getShouldShowTypingStatus();
                }
                // Registration happens again on every pass. A model that now returns a different
                // observable, or null, has its listener moved to match.
                updateRegistration(0, shouldShowTypingStatus);
                if (shouldShowTypingStatus != null) {
                    shouldShowTypingStatusValue = (Boolean) shouldShowTypingStatus.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing or unset typing status
                // leaves typingStatusHidden true.
                typingStatusHidden = !ViewDataBinding.safeUnbox(shouldShowTypingStatusValue);
            }
            long unreadCountFlags = dirtyFlags & 0x40006L;
            if (unreadCountFlags != 0L) {
                ObservableField unreadCountToBeShown = null;
                if (vm != null) {
                    unreadCountToBeShown = vm.isUnreadCountToBeShown();
                }
                updateRegistration(1, unreadCountToBeShown);
                if (unreadCountToBeShown != null) {
                    unreadCountToBeShownValue = (Boolean) unreadCountToBeShown.get();
                }
                // A single boolean chooses between two resources for both the text color and the
                // card elevation. When it is true the first resource of each pair is used, and
                // when it is false the second.
                boolean showUnreadCount = ViewDataBinding.safeUnbox(unreadCountToBeShownValue);
                if (unreadCountFlags != 0L) {
                    if (showUnreadCount) {
                        dirtyFlags |= 0x100000L | 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L | 0x200000L;
                    }
                }
                // The color chosen here is applied to nameText, and the elevation to cardView, in
                // the apply block guarded by mask 0x40006.
                lastMessageTimeColor = getColorFromResource(nameText, showUnreadCount ? 2131099896 : 2131099898);
                cardElevation = this.cardView.getResources().getDimension(showUnreadCount ? 2131165342 : 2131165343);
            }
            // Mask 0x4080c is bit 18, the model (0x4), shouldShowAnimation (0x8) and
            // animStartOffset (0x800). A change to either observable reruns both animateIn calls.
            if ((dirtyFlags & 0x4080cL) != 0L) {
                ObservableBoolean shouldShowAnimation = null;
                ObservableLong animStartOffset = null;
                if (vm != null) {
                    shouldShowAnimation = vm.getShouldShowAnimation();
                    fadeInAnimation = vm.getFadeInAnimation();
                    animListener = vm.getAnimListener();
                    animStartOffset = vm.getAnimStartOffset();
                }
                updateRegistration(3, shouldShowAnimation);
                updateRegistration(11, animStartOffset);
                // If the model or the observable is missing, the result is no animation and an
                // offset of 0. hideBeforeAnimation is then true.
                boolean showAnimation = shouldShowAnimation != null ? shouldShowAnimation.get() : false;
                animStartOffsetValue = animStartOffset != null ? animStartOffset.get() : 0L;
                hideBeforeAnimation = !showAnimation;
            }
            // This is a plain getter, not an observable. It refreshes only on the model's
            // lastMessageText property bit (0x4000), a new model or a full rebind.
            if ((dirtyFlags & 0x44004L) != 0L && vm != null) {
                lastMessageTextValue = vm.getLastMessageText();
            }
            if ((dirtyFlags & 0x40014L) != 0L) {
                ObservableField typingIndicatorText = null;
                if (vm != null) {
                    typingIndicatorText = vm.getTypingIndicatorText();
                }
                updateRegistration(4, typingIndicatorText);
                if (typingIndicatorText != null) {
                    typingIndicatorTextValue = (String) typingIndicatorText.get();
                }
            }
            // The tag and the handler are read together because setIxtelinTag needs both of them.
            // Mask 0x40064 fires if either observable changes, as well as on a new model.
            if ((dirtyFlags & 0x40064L) != 0L) {
                ObservableField<String> glIxtelinTag = null;
                ObservableField<TaggedViewEventHandler> taggedViewEventHandler = null;
                if (vm != null) {
                    glIxtelinTag = vm.getGlIxtelinTag();
                    taggedViewEventHandler = vm.getTaggedViewEventHandler();
                }
                updateRegistration(5, glIxtelinTag);
                updateRegistration(6, taggedViewEventHandler);
                if (glIxtelinTag != null) {
                    glIxtelinTagValue = glIxtelinTag.get();
                }
                if (taggedViewEventHandler != null) {
                    taggedViewEventHandlerValue = taggedViewEventHandler.get();
                }
            }
            // These values have no property bit of their own. A change to them shows up only when
            // the model is replaced or the whole model reports a change.
            if ((dirtyFlags & 0x40004L) != 0L && vm != null) {
                defaultProfilePic = vm.getDefaultProfilePic();
                viewAttachedCallbackFun = vm.getViewAttachedCallbackFun();
                canShowGLBand = vm.getCanShowGLBand();
                coverPic = vm.getCoverPic();
                canShowH2HBand = vm.getCanShowH2HBand();
            }
            if ((dirtyFlags & 0x50004L) != 0L && vm != null) {
                muted = vm.isMuted();
            }
            if ((dirtyFlags & 0x41004L) != 0L && vm != null) {
                groupNameValue = vm.getGroupName();
            }
            if ((dirtyFlags & 0x42004L) != 0L && vm != null) {
                lastMessageSenderNameValue = vm.getLastMessageSenderName();
            }
            if ((dirtyFlags & 0x40084L) != 0L) {
                if (vm != null) {
                    userGlBandVm = vm.getUserGlBandVm();
                }
                // The band model object itself is registered, under id 7. A whole-object change on
                // it marks bit 0x80 and passes the model to the GL band binding again.
                updateRegistration(7, userGlBandVm);
            }
            if ((dirtyFlags & 0x40104L) != 0L) {
                if (vm != null) {
                    userH2HBandVM = vm.getUserH2HBandVM();
                }
                updateRegistration(8, userH2HBandVM);
            }
            if ((dirtyFlags & 0x40204L) != 0L) {
                ObservableField unreadCountText = null;
                if (vm != null) {
                    unreadCountText = vm.getUnreadCountText();
                }
                updateRegistration(9, unreadCountText);
                if (unreadCountText != null) {
                    unreadCountTextValue = (String) unreadCountText.get();
                }
            }
            if ((dirtyFlags & 0x40404L) != 0L) {
                ObservableField bandShimmerLoading = null;
                if (vm != null) {
                    bandShimmerLoading = vm.isBandShimmerLoading();
                }
                updateRegistration(10, bandShimmerLoading);
                if (bandShimmerLoading != null) {
                    bandShimmerLoadingValue = (Boolean) bandShimmerLoading.get();
                }
                // A null loading value unboxes to false, which turns the shimmer off. The raw
                // Boolean is still passed to the visibility adapter below.
                shimmerLoading = ViewDataBinding.safeUnbox(bandShimmerLoadingValue);
            }
            if ((dirtyFlags & 0x60004L) != 0L && vm != null) {
                lastMessageTimeValue = vm.getLastMessageTime();
            }
            if ((dirtyFlags & 0x48004L) != 0L && vm != null) {
                messageDrawable = vm.getMessageDrawable();
            }
        }
        // The apply phase begins here. Each block reuses the mask of the read branch that computed
        // its values, so only views whose inputs changed are touched.
        if ((dirtyFlags & 0x40004L) != 0L) {
            BindingAdapters.loadImage(avatarImage, coverPic, defaultProfilePic);
            // Passes only the attach callback here. The event handler is applied in a separate
            // call further down, with the other argument set to null.
            BindingAdapters.setViewCallbacks(rootLayout, viewAttachedCallbackFun, null);
            BindingAdapters.setVisibility(viewGlBandDivider, canShowGLBand);
            BindingAdapters.setVisibility(viewH2hBandDivider, canShowH2HBand);
            BindingAdapters.setVisibility(glBandBinding.getRoot(), canShowGLBand);
            BindingAdapters.setVisibility(h2hBandBinding.getRoot(), canShowH2HBand);
        }
        if ((dirtyFlags & 0x50004L) != 0L) {
            BindingAdapters.setVisibility(muteIcon, muted);
        }
        if ((dirtyFlags & 0x40044L) != 0L) {
            // Runs when the handler observable changes or when the model is rebound. It is applied
            // on its own, apart from the attach callback.
            BindingAdapters.setViewCallbacks(rootLayout, null, taggedViewEventHandlerValue);
        }
        if ((dirtyFlags & 0x40064L) != 0L) {
            BindingAdapters.setIxtelinTag(frameLayout, glIxtelinTagValue, taggedViewEventHandlerValue);
        }
        if ((dirtyFlags & 0x40006L) != 0L) {
            // The overlay and the unread message text both follow the same nullable Boolean that
            // chose the color and elevation above.
            BindingAdapters.setVisibility(viewCardOverlay, unreadCountToBeShownValue);
            cardView.setCardElevation(cardElevation);
            nameText.setTextColor(lastMessageTimeColor);
            BindingAdapters.setVisibility(messageText, unreadCountToBeShownValue);
        }
        if ((dirtyFlags & 0x4080cL) != 0L) {
            // The same animation settings drive the overlay and the message text, so the two fade
            // in together with the same delay and the same end listener.
            BindingAdapters.animateIn(viewCardOverlay, fadeInAnimation, hideBeforeAnimation, animListener, animStartOffsetValue);
            BindingAdapters.animateIn(messageText, fadeInAnimation, hideBeforeAnimation, animListener, animStartOffsetValue);
        }
        if ((dirtyFlags & 0x40000L) != 0L) {
            // Only bit 18 is checked, so the listener is attached during the constructor's rebind
            // and after any call to invalidateAll, never on an ordinary field change.
            cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x40084L) != 0L) {
            // Handing the band model to the child marks the child dirty, and executeBindingsOn at
            // the end then applies it.
            glBandBinding.setUserGlBandVm(userGlBandVm);
        }
        if ((dirtyFlags & 0x40104L) != 0L) {
            h2hBandBinding.setUserH2HBandVM(userH2HBandVM);
        }
        if ((dirtyFlags & 0x44004L) != 0L) {
            TextViewBindingAdapter.setText(lastMessageText, lastMessageTextValue);
        }
        if ((dirtyFlags & 0x40005L) != 0L) {
            // The last message and its sender receive the negated typing flag, while the indicator
            // receives the raw value, so the two toggle in opposite directions.
            BindingAdapters.setVisibility(lastMessageText, typingStatusHidden);
            BindingAdapters.setVisibility(lastMessageSenderName, typingStatusHidden);
            BindingAdapters.setVisibility(typingIndicatorView, shouldShowTypingStatusValue);
        }
        if ((dirtyFlags & 0x48004L) != 0L) {
            BindingAdapters.setStartDrawable(lastMessageText, messageDrawable);
        }
        if ((dirtyFlags & 0x41004L) != 0L) {
            TextViewBindingAdapter.setText(groupName, groupNameValue);
        }
        if ((dirtyFlags & 0x42004L) != 0L) {
            TextViewBindingAdapter.setText(lastMessageSenderName, lastMessageSenderNameValue);
        }
        if ((dirtyFlags & 0x60004L) != 0L) {
            // nameText is given the last message time text. Its color comes from the unread-count
            // branch above.
            TextViewBindingAdapter.setText(nameText, lastMessageTimeValue);
        }
        if ((dirtyFlags & 0x40014L) != 0L) {
            TextViewBindingAdapter.setText(typingIndicatorView, typingIndicatorTextValue);
        }
        if ((dirtyFlags & 0x40204L) != 0L) {
            TextViewBindingAdapter.setText(messageText, unreadCountTextValue);
        }
        if ((dirtyFlags & 0x40404L) != 0L) {
            BindingAdapters.setVisibility(shimmerLayout, bandShimmerLoadingValue);
            BindingAdapters.setShimmerEnabled(shimmerLayout, shimmerLoading);
        }
        
        // The children run last, after their band models have been set in this pass, so they draw
        // with the current values.
        executeBindingsOn(glBandBinding);
        executeBindingsOn(h2hBandBinding);
    }
    // callback impls

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // localize variables for thread safety
        // vm
        ChatListItemVM vm = this.vm;
        // vm != null
        boolean vmNotNull = (vm) != null;
        // vm != null
        if (vmNotNull) {
            // vm.getHandler()
            ChatListItemVM.ChatListItemListener handler = vm.getHandler();
            // vm.getHandler() != null
            boolean handlerNotNull = (handler) != null;
            // vm.getHandler() != null
            if (handlerNotNull) {
                // callback VM function
                handler.onChatListItemClick(vm);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.shouldShowTypingStatus
        flag 1 (0x2L): vm.unreadCountToBeShown
        flag 2 (0x4L): vm
        flag 3 (0x8L): vm.shouldShowAnimation
        flag 4 (0x10L): vm.typingIndicatorText
        flag 5 (0x20L): vm.glIxtelinTag
        flag 6 (0x40L): vm.taggedViewEventHandler
        flag 7 (0x80L): vm.userGlBandVm
        flag 8 (0x100L): vm.userH2HBandVM
        flag 9 (0x200L): vm.unreadCountText
        flag 10 (0x400L): vm.bandShimmerLoading
        flag 11 (0x800L): vm.animStartOffset
        flag 12 (0x1000L): vm.groupName
        flag 13 (0x2000L): vm.lastMessageSenderName
        flag 14 (0x4000L): vm.lastMessageText
        flag 15 (0x8000L): vm.messageDrawable
        flag 16 (0x10000L): vm.muted
        flag 17 (0x20000L): vm.lastMessageTime
        flag 18 (0x40000L): rebind everything
        flags 19-22 (0x80000L-0x400000L): vm.unreadCountToBeShown branches
    flag mapping end*/
}
