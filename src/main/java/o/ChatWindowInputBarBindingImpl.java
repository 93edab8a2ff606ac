/*
 * Data-binding glue between the chat input bar layout and a ChatWindowInputBarVM. Observable
 * fields of the view model are registered under local ids 0 to 6. A change arrives through
 * onFieldChange, sets one bit in mDirtyFlags and schedules a rebind. executeBindings then re-reads
 * only the values whose masks hit those bits, pushes them into the views and the two included
 * bindings, and runs those nested bindings last. Input flows back through three paths: typed text
 * through textInverseListener, focus through onChanged and reply-preview clicks through
 * onCallbackClick. Each of them calls the view model only when one is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

public class ChatWindowInputBarBindingImpl extends ChatWindowInputBarBinding implements common.OnClickCallback.Listener, app.FocusChangeForwarder.Listener {

    /**
     * Sized 14, the same slot count that mapBindings fills in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    /**
     * Places four further view ids in slots 10 to 13, after the slots 0 to 9 that the constructor
     * casts and uses.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP;

    /**
     * Both forwarders are built once in the constructor and installed only when bit 0x100 is set.
     * They read this.viewModel when fired, so swapping the view model needs no reinstall.
     */
    private final android.view.View.OnClickListener onClickCallback;
    private final View.OnFocusChangeListener onFocusChangeCallback;
    /**
     * Two-way path for the message text: on each edit the edit text's current string is pushed
     * into the view model's typedText. The edit is dropped while no view model is set.
     */
    private androidx.databinding.InverseBindingListener textInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageEditText);
            ChatWindowInputBarVM viewModel = ChatWindowInputBarBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setTypedText(textString);
            }
        }
    };
    /**
     * Bit set of pending updates, always touched under synchronized(this). Bits 0x1 to 0x40 follow
     * the observables registered under local ids 0 to 6, 0x80 follows view-model field 85, and
     * 0x100 means rebind everything. The starting -1 is replaced by 0x100 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // The view in slot 1 hosts two included layouts whose bindings are placed in slots 8 and
        // 9. The constructor casts those slots to UrlPreviewBinding and ReplyToMessageBinding.
        sIncludes.setIncludes(1,
                new String[]{"layout_chat_url_preview_for_input", "layout_reply_to_input_parent_message"},
                new int[]{8, 9},
                new int[]{R.layout.layout_chat_url_preview_for_input, R.layout.layout_reply_to_input_parent_message});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.chat_ice_breaker_vp, 10);
        VIEW_ID_MAP.put(R.id.chat_ice_breaker_icon, 11);
        VIEW_ID_MAP.put(R.id.chat_ice_breaker_horizontal_container, 12);
        VIEW_ID_MAP.put(R.id.guideline_parentMessageBar, 13);
    }

    private ChatWindowInputBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots, matching cases 0 to 6 in onFieldChange;
        // each view argument is cast from its mapped slot.
        super(bindingComponent, root, 7
                , (D11TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (CustomEditTextView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
        );
        // Replaces the layout tags on the bound views once they have been mapped;
        // createContestContainer alone gets a fixed string tag instead of null.
        this.challengeCTATextView.setTag(null);
        this.createContestContainer.setTag("groupAdminIxtelinTagSet");
        this.messageEditText.setTag(null);
        this.addImageButton.setTag(null);
        this.addGifButton.setTag(null);
        this.sendButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // Each include is registered as a child binding so that invalidation, pending checks and
        // lifecycle reach it.
        this.urlPreviewBinding = (UrlPreviewBinding) bindings[8];
        setContainedBinding(this.urlPreviewBinding);
        this.replyToInputBinding = (ReplyToMessageBinding) bindings[9];
        setContainedBinding(this.replyToInputBinding);
        setRootTag(root);
        // listeners
        onClickCallback = new common.OnClickCallback(this, 1);
        onFocusChangeCallback = new app.FocusChangeForwarder(this, 2);
        // Must come after the included bindings are assigned, because invalidateAll also
        // invalidates them; the resulting full pass installs the forwarders built just above.
        invalidateAll();
    }
    @NonNull
    private final UrlPreviewBinding urlPreviewBinding;
    @NonNull
    private final ReplyToMessageBinding replyToInputBinding;

    public ChatWindowInputBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 14-slot array, using sIncludes and
        // VIEW_ID_MAP, before the private constructor casts the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, VIEW_ID_MAP));
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x100 replaces any pending bits. That is enough because 0x100 is part of every
        // mask tested in executeBindings, so the next pass refreshes everything.
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        urlPreviewBinding.invalidateAll();
        replyToInputBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work pending if this binding's own flags, read under the same lock as the
        // writers, or either included binding has something to bind.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (urlPreviewBinding.hasPendingBindings()) {
            return true;
        }
        if (replyToInputBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 33 is the only variable id accepted; any other id returns false, so the caller can tell
        // the variable does not belong to this layout.
        if (33 == variableId) {
            setViewModel((com.app.dream11.chat.viewmodels.ChatWindowInputBarVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.dream11.chat.viewmodels.ChatWindowInputBarVM ViewModel) {
        // Registers the new view model under local id 2, replacing the previous registration, so
        // its property changes come back through onViewModelChanged.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is part of every mask that reads the view model, so the next pass re-reads
            // all of its values.
            mDirtyFlags |= 0x4L;
        }
        // Announces the change under the same id 33 that setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so they observe under the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        urlPreviewBinding.setLifecycleOwner(lifecycleOwner);
        replyToInputBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler marks its dirty bit
        // and returns true only for field ids it recognises; anything else returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0:
                return onCurrentUrlPreviewChanged(object, fieldId);
            case 1:
                return onChallengeCTATextVisibilityChanged(object, fieldId);
            case 2:
                return onViewModelChanged(object, fieldId);
            case 3:
                return onGifEnabledChanged(object, fieldId);
            case 4:
                return onCurrentReplyToMessageChanged(object, fieldId);
            case 5:
                return onFileSendingEnabledChanged(object, fieldId);
            case 6:
                return onMessageSendingEnabledChanged(object, fieldId);
        }
        return false;
    }

    private boolean onCurrentUrlPreviewChanged(Object object, int fieldId) {
        // Field id 0 means the observable as a whole changed; that sets 0x1, which re-drives only
        // the URL preview binding.
        if (fieldId == 0) {
            {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChallengeCTATextVisibilityChanged(Object object, int fieldId) {
        // Bit 0x2 re-drives only the challenge CTA visibility.
        if (fieldId == 0) {
            {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(Object object, int fieldId) {
        // A whole-object change sets 0x4 and re-reads everything. Field 85 sets only 0x80, which
        // passes just the 0x184 mask in executeBindings, so only typedText is re-read and written
        // into the edit text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onGifEnabledChanged(Object object, int fieldId) {
        // Bit 0x8 re-drives only the GIF button visibility.
        if (fieldId == 0) {
            {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCurrentReplyToMessageChanged(Object object, int fieldId) {
        // Bit 0x10 re-drives only the reply preview's visibility and view model.
        if (fieldId == 0) {
            {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFileSendingEnabledChanged(Object object, int fieldId) {
        // Bit 0x20 re-drives only the add-image button's clickability.
        if (fieldId == 0) {
            {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onMessageSendingEnabledChanged(Object object, int fieldId) {
        // Bit 0x40 re-drives only the send button's clickability and icon.
        if (fieldId == 0) {
            {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving while views update set fresh bits
        // and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null or false, and that is what the views receive when the view
        // model or one of its observables is missing.
        java.lang.Boolean gifEnabledGet = null;
        com.app.dream11.chat.viewmodels.ChatWindowInputBarVM viewModel = this.viewModel;
        androidx.databinding.ObservableField<com.app.dream11.chat.viewmodels.UrlPreviewVM> currentUrlPreview = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnAddImageClicked = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnCreateContestClicked = null;
        boolean challengeCTATextVisibilityGet = false;
        java.lang.Boolean messageSendingEnabledGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnAddGifClicked = null;
        com.app.dream11.chat.viewmodels.ReplyToMessageVM currentReplyToMessageGet = null;
        boolean messageSendingEnabledGet1 = false;
        boolean fileSendingEnabledGet1 = false;
        java.lang.String viewModelTypedText = null;
        androidx.databinding.ObservableBoolean challengeCTATextVisibility = null;
        androidx.databinding.ObservableField<com.app.dream11.chat.viewmodels.ReplyToMessageVM> currentReplyToMessage = null;
        androidx.databinding.ObservableField<java.lang.Boolean> messageSendingEnabled = null;
        android.graphics.drawable.Drawable sendButtonDrawable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> fileSendingEnabled = null;
        com.app.dream11.chat.viewmodels.UrlPreviewVM currentUrlPreviewGet = null;
        util.KeyboardBackListener viewModelEditTextKeyListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> gifEnabled = null;
        java.lang.Boolean fileSendingEnabledGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnSendButtonClicked = null;
        boolean currentReplyToMessageJavaLangObjectNull = false;


        // 0x1ff covers bits 0x1 to 0x100. Each nested mask is 0x104 plus the bit of the observable
        // it reads, so a field change re-reads only its own value. For example, a
        // messageSendingEnabled change sets 0x40, which among the read masks passes only 0x144.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The handlers come from plain getters, not observables, so they refresh only with a
            // new view model or a full rebind.
            if ((dirtyFlags & 0x104L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onAddImageClicked
                        viewModelOnAddImageClicked = viewModel.getOnAddImageClicked();
                        // read viewModel.onCreateContestClicked
                        viewModelOnCreateContestClicked = viewModel.getOnCreateContestClicked();
                        // read viewModel.editTextKeyListener
                        viewModelEditTextKeyListener = viewModel.getEditTextKeyListener();
                        // read viewModel.onAddGifClicked
                        viewModelOnAddGifClicked = viewModel.getOnAddGifClicked();
                        // read viewModel.onSendButtonClicked
                        viewModelOnSendButtonClicked = viewModel.getOnSendButtonClicked();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentUrlPreview
                        currentUrlPreview = viewModel.getCurrentUrlPreview();
                    }
                    // Called even when currentUrlPreview is null, which drops any registration
                    // left on the previous view model's field.
                    updateRegistration(0, currentUrlPreview);


                    if (currentUrlPreview != null) {
                        // read viewModel.currentUrlPreview.get()
                        currentUrlPreviewGet = currentUrlPreview.get();
                    }
            }
            if ((dirtyFlags & 0x106L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.challengeCTATextVisibility
                        challengeCTATextVisibility = viewModel.getChallengeCTATextVisibility();
                    }
                    updateRegistration(1, challengeCTATextVisibility);


                    if (challengeCTATextVisibility != null) {
                        // read viewModel.challengeCTATextVisibility.get()
                        challengeCTATextVisibilityGet = challengeCTATextVisibility.get();
                    }
            }
            // typedText is read directly rather than through a registered observable; its updates
            // arrive as view-model field 85, which sets bit 0x80.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typedText
                        viewModelTypedText = viewModel.getTypedText();
                    }
            }
            if ((dirtyFlags & 0x10cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gifEnabled
                        gifEnabled = viewModel.isGifEnabled();
                    }
                    updateRegistration(3, gifEnabled);


                    if (gifEnabled != null) {
                        // read viewModel.gifEnabled.get()
                        gifEnabledGet = gifEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x114L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentReplyToMessage
                        currentReplyToMessage = viewModel.getCurrentReplyToMessage();
                    }
                    updateRegistration(4, currentReplyToMessage);


                    if (currentReplyToMessage != null) {
                        // read viewModel.currentReplyToMessage.get()
                        currentReplyToMessageGet = currentReplyToMessage.get();
                    }


                    // The reply preview is shown only while the reply observable holds a non-null
                    // view model.
                    currentReplyToMessageJavaLangObjectNull = (currentReplyToMessageGet) != (null);
            }
            if ((dirtyFlags & 0x124L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fileSendingEnabled
                        fileSendingEnabled = viewModel.isFileSendingEnabled();
                    }
                    updateRegistration(5, fileSendingEnabled);


                    if (fileSendingEnabled != null) {
                        // read viewModel.fileSendingEnabled.get()
                        fileSendingEnabledGet = fileSendingEnabled.get();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing or unset field
                    // leaves the add-image button unclickable.
                    fileSendingEnabledGet1 = androidx.databinding.ViewDataBinding.safeUnbox(fileSendingEnabledGet);
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageSendingEnabled
                        messageSendingEnabled = viewModel.isMessageSendingEnabled();
                    }
                    updateRegistration(6, messageSendingEnabled);


                    if (messageSendingEnabled != null) {
                        // read viewModel.messageSendingEnabled.get()
                        messageSendingEnabledGet = messageSendingEnabled.get();
                    }


                    // The send icon follows the unboxed flag: true picks
                    // ic_vector_circular_send_black, while false or a null field picks
                    // ic_vector_send_disabled.
                    messageSendingEnabledGet1 = androidx.databinding.ViewDataBinding.safeUnbox(messageSendingEnabledGet);
                if((dirtyFlags & 0x144L) != 0) {
                    if(messageSendingEnabledGet1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(sendButton.getContext(), messageSendingEnabledGet ? R.drawable.ic_vector_circular_send_black : R.drawable.ic_vector_send_disabled)
                sendButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(sendButton.getContext(), messageSendingEnabledGet1 ? R.drawable.ic_vector_circular_send_black : R.drawable.ic_vector_send_disabled);
            }
        }
        // View updates run only after all reads, each gated by the same mask as its read, so every
        // view in one pass sees values from the same snapshot.
        if ((dirtyFlags & 0x106L) != 0) {

            ViewBindingAdapters.setVisible(this.challengeCTATextView, challengeCTATextVisibilityGet);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            ViewBindingAdapters.onVoidCommand(this.createContestContainer, viewModelOnCreateContestClicked);
            CustomEditTextView.setOnEditTextListener(this.messageEditText, viewModelEditTextKeyListener);
            ViewBindingAdapters.onVoidCommand(this.addImageButton, viewModelOnAddImageClicked);
            ViewBindingAdapters.onVoidCommand(this.addGifButton, viewModelOnAddGifClicked);
            ViewBindingAdapters.onVoidCommand(this.sendButton, viewModelOnSendButtonClicked);
        }
        // Bit 0x100 only: the focus forwarder, the text watcher feeding textInverseListener and
        // the reply-preview click listener do not depend on the view model. They are therefore
        // installed once per full rebind.
        if ((dirtyFlags & 0x100L) != 0) {

            ViewBindingAdapters.onFocusListener(this.messageEditText, onFocusChangeCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
            this.replyToInputBinding.setClickListener(onClickCallback);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // which stops the loop with textInverseListener from repeating.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEditText, viewModelTypedText);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            this.addImageButton.setClickable(fileSendingEnabledGet1);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            ViewBindingAdapters.setVisible(this.addGifButton, gifEnabledGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // Clickability and icon both follow the same unboxed flag, so a disabled button also
            // shows the disabled drawable.
            this.sendButton.setClickable(messageSendingEnabledGet1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sendButton, sendButtonDrawable);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // The included bindings receive their new view models here and bind them in
            // executeBindingsOn at the end of this pass.
            this.urlPreviewBinding.setViewModel(currentUrlPreviewGet);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            ViewBindingAdapters.setVisible(this.replyToInputBinding.getRoot(), currentReplyToMessageJavaLangObjectNull);
            this.replyToInputBinding.setViewModel(currentReplyToMessageGet);
        }
        // The nested bindings run last so they see the view models assigned above within this same
        // pass.
        executeBindingsOn(urlPreviewBinding);
        executeBindingsOn(replyToInputBinding);
    }
    // Listener Stub Implementations

    @Override
    public final void onCallbackClick(int sourceId , android.view.View view) {


        // Clears the pending reply in the view model; the click does nothing while no view model
        // is set.
        com.app.dream11.chat.viewmodels.ChatWindowInputBarVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.resetReplyMessage();
        }
    }

    @Override
    public final void onChanged(boolean hasFocus) {


        // Passes edit-text focus changes to the view model; they are ignored while no view model
        // is set.
        com.app.dream11.chat.viewmodels.ChatWindowInputBarVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onMessageTextFocusChanged(hasFocus);
        }
    }
}
