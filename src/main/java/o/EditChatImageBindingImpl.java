/*
 * Keeps an image-editing chat screen in step with an EditChatImageVM. It fills the title, its
 * visibility, the image, the message field and the send button from the view model, and routes the
 * three button clicks to the view model's handler. Changes are recorded as bits in mDirtyFlags by
 * setViewModel, by property notifications in onFieldChangeInternal, or by invalidateAll.
 * executeBindings later takes and clears those bits and touches only the views whose bits are set,
 * while typed text flows back to the view model through messageWatcher.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.EditChatImageVM;
import com.app.dream11.chat.ImageEditHandler;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

public class EditChatImageBindingImpl extends EditChatImageBinding implements common.OnClickCallback.Listener {

    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions; each id maps to a slot from 7 to 10 of the
     * bindings array, after slot 0 and the six bound views in slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.app.dream11Pro.R.id.edit_text_margin, 7);
        sViewsWithIds.put(com.app.dream11Pro.R.id.text_view_title, 8);
        sViewsWithIds.put(com.app.dream11Pro.R.id.button_rotate, 9);
        sViewsWithIds.put(com.app.dream11Pro.R.id.button_crop, 10);
    }
    // listeners
    private final View.OnClickListener mSendClickListener;
    /**
     * Each listener carries the source id that onCallbackClick switches on: 1 cancel, 2 rotate, 3
     * send.
     */
    private final View.OnClickListener mCancelClickListener;
    private final View.OnClickListener mRotateClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener messageWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into viewModel.typedMessage
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageEditText);
            EditChatImageVM viewModel = mViewModel;
            // With no view model bound, the typed text is read but not stored anywhere.
            if (viewModel != null) {
                viewModel.setTypedMessage(textString);
            }
        }
    };

    public EditChatImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, slots 0 to 10 as filled from the layout and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EditChatImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching the single registration slot 0 used by
        // setViewModel.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (CustomEditTextView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (D11TextView) bindings[2]
            );
        // The tags were only needed to locate these views while mapping, so they are reset to
        // null.
        this.cancelButton.setTag(null);
        this.messageEditText.setTag(null);
        this.rotateButton.setTag(null);
        this.imageView.setTag(null);
        this.sendButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mSendClickListener = new common.OnClickCallback(this, 3);
        mCancelClickListener = new common.OnClickCallback(this, 1);
        mRotateClickListener = new common.OnClickCallback(this, 2);
        // Sets only bit 0x40; because every mask tested in executeBindings contains 0x40 (for
        // example 0x61 = 0x40 | 0x20 | 0x1), the first pass refreshes every view and also attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x40 already triggers every branch of
                // executeBindings, so any earlier bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; there are no included layouts
            // whose state must also be checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stays true only for id 53; any other id returns false, telling the caller this binding
        // does not own that variable.
        boolean variableSet = true;
        // 53 is the id of the viewModel variable
        if (53 == variableId) {
            setViewModel((EditChatImageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EditChatImageVM ViewModel) {
        // Moves the property observer to the new view model, so its notifications arrive at
        // onFieldChange under local field id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every group mask, so a new view model refreshes all views, but it does
            // not re-attach the listeners, which only bit 0x40 does.
            mDirtyFlags |= 0x1L;
        }
        // Announces property 53 to observers of this binding itself.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered, so any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeInternal(object, fieldId);
        }
        return false;
    }
    // field ids: 0 whole view model, 83 title, 74 showTitle, 31 imagePath, 84 typedMessage, 20 fileSendingEnabled
    private boolean onFieldChangeInternal(Object object, int fieldId) {
        // Each known property id sets its own bit and returns true so a rebind is requested; field
        // id 0 marks the whole view model with 0x1, which covers every view, and unknown ids
        // return false without touching the flags.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 83: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 74: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 84: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits under one lock means a change arriving while the views
        // update sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable sendButtonDrawable = null;
        int titleVisibility = 0;
        String titleText = null;
        boolean sendButtonEnabled = false;
        String viewModelTypedMessage = null;
        // Read once, so every value in this pass comes from the same object; when it is null the
        // branches below yield a null title, message and image path, a GONE title, the disabled
        // send drawable and a non-clickable send button.
        EditChatImageVM viewModel = mViewModel;
        String viewModelImagePath = null;

        // 0x7f covers bits 0 to 6, the only bits that require reading the view model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means initial pass (0x40), fileSendingEnabled changed (0x20) or a new view
            // model (0x1).
            if ((dirtyFlags & 0x61L) != 0) {

                    boolean viewModelfileSendingEnabled = false;
                    if (viewModel != null) {
                        // read viewModel.isFileSendingEnabled()
                        viewModelfileSendingEnabled = viewModel.isFileSendingEnabled();
                    }
                    if ((dirtyFlags & 0x61L) != 0) {
                        if(viewModelfileSendingEnabled) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read viewModel.isFileSendingEnabled() ? @drawable/ic_vector_circular_send_black : @drawable/ic_vector_send_disabled
                    sendButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(sendButton.getContext(), viewModelfileSendingEnabled ? com.app.dream11Pro.R.drawable.ic_vector_circular_send_black : com.app.dream11Pro.R.drawable.ic_vector_send_disabled);
                    // The same flag later decides whether the send button is clickable, so the
                    // disabled drawable always comes with a button that cannot be clicked.
                    sendButtonEnabled = viewModelfileSendingEnabled;
            }
            // 0x43 means initial pass, title changed or new view model; the other masks follow
            // this pattern, 0x51 for typedMessage, 0x49 for imagePath and 0x45 for showTitle.
            if ((dirtyFlags & 0x43L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        titleText = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getTypedMessage()
                        viewModelTypedMessage = viewModel.getTypedMessage();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getImagePath()
                        viewModelImagePath = viewModel.getImagePath();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {


                    boolean viewModelShowTitle = false;
                    if (viewModel != null) {
                        // read viewModel.getShowTitle()
                        viewModelShowTitle = viewModel.getShowTitle();
                    }
                    if ((dirtyFlags & 0x45L) != 0) {
                        if(viewModelShowTitle) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // read viewModel.showTitle ? VISIBLE : GONE
                    titleVisibility = viewModelShowTitle ? View.VISIBLE : View.GONE;
            }
        }
        // Only bit 0x40 attaches the cancel and rotate listeners and the text watcher, so they are
        // set once after invalidateAll and not again when the view model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.cancelButton.setOnClickListener(mCancelClickListener);
            // The three TextWatcher callbacks are left null and messageWatcher is passed as the
            // inverse-binding listener, called on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEditText, null, null, null, messageWatcher);
            this.rotateButton.setOnClickListener(mRotateClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The adapter leaves the field alone when the text is unchanged, so the value written
            // back by messageWatcher does not loop back into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEditText, viewModelTypedMessage);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            ImageBindingAdapters.loadImage(this.imageView, viewModelImagePath, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sendButton, sendButtonDrawable);
            // Unlike the other two listeners, the send listener is set on every refresh, and the
            // button is clickable only while file sending is enabled.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.sendButton, mSendClickListener, sendButtonEnabled);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.title.setVisibility(titleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.showTitle
        flag 3 (0x8L): viewModel.imagePath
        flag 4 (0x10L): viewModel.typedMessage
        flag 5 (0x20L): viewModel.fileSendingEnabled
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isFileSendingEnabled() ? @drawable/ic_vector_circular_send_black : @drawable/ic_vector_send_disabled
        flag 8 (0x100L): viewModel.isFileSendingEnabled() ? @drawable/ic_vector_circular_send_black : @drawable/ic_vector_send_disabled
        flag 9 (0x200L): viewModel.showTitle ? VISIBLE : GONE
        flag 10 (0x400L): viewModel.showTitle ? VISIBLE : GONE
    flag mapping end*/
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // sourceId is the number each OnClickCallback got in the constructor; every case reads the
        // current view model and its handler at click time and does nothing if either is null.
        switch(sourceId) {
            case 1: {
                // viewModel
                EditChatImageVM viewModel = mViewModel;
                // viewModel.handler
                ImageEditHandler viewModelHandler = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelHandler = viewModel.getHandler();

                    boolean viewModelHandlerJavaLangObjectNull = false;
                    // viewModel.handler != null
                    viewModelHandlerJavaLangObjectNull = (viewModelHandler) != (null);
                    if (viewModelHandlerJavaLangObjectNull) {


                        viewModelHandler.onCancelClick();
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                EditChatImageVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.handler
                ImageEditHandler viewModelHandler = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelHandler = viewModel.getHandler();

                    boolean viewModelHandlerJavaLangObjectNull = false;
                    // viewModel.handler != null
                    viewModelHandlerJavaLangObjectNull = (viewModelHandler) != (null);
                    if (viewModelHandlerJavaLangObjectNull) {


                        viewModelHandler.onRotateClick();
                    }
                }
                break;
            }
            case 3: {
                // viewModel
                EditChatImageVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.handler
                ImageEditHandler viewModelHandler = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelHandler = viewModel.getHandler();

                    boolean viewModelHandlerJavaLangObjectNull = false;
                    // viewModel.handler != null
                    viewModelHandlerJavaLangObjectNull = (viewModelHandler) != (null);
                    if (viewModelHandlerJavaLangObjectNull) {


                        viewModelHandler.onSendClick();
                    }
                }
                break;
            }
        }
    }
}
