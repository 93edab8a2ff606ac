/*
 * Binds a GIF picker bottom sheet layout to a GifBottomSheetVM, so that ten observable values from
 * the view model drive view visibility, click handlers, the grid callback, grid padding and the
 * search text. Edits in the search field flow back to the view model through a two-way text
 * listener. Each observable gets a local field id from 0 to 9 through updateRegistration. When one
 * of them fires, onFieldChange sets its bit in dirtyFlags and a rebind is scheduled.
 * executeBindings takes and clears those bits under the object lock, re-reads only the values
 * whose mask overlaps them, and then pushes those values onto the views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11.ui.CustomTabLayout;
import com.giphy.sdk.ui.views.GPHGridCallback;
import com.giphy.sdk.ui.views.GiphyGridView;

public class GifBottomSheetBindingImpl extends GifBottomSheetBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 14 of the bindings array; those views have no binding tag and
     * are found by id, and the constructor reads only slots 0 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131364106, 11);
        sViewsWithIds.put(com.alralin.commons.R.id.barrier, 12);
        sViewsWithIds.put(com.alralin.commons.R.id.guideline, 13);
        sViewsWithIds.put(2131362117, 14);
    }

    /**
     * The views in slots 10, 8 and 9, which this class binds directly; the other bound views reach
     * it through the superclass constructor call.
     */
    private final ProgressBar progressBar;
    private final LinearLayout emptyStateLayout;
    private final LinearLayout recentEmptyStateLayout;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener inverseBindingListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the search text changes, once the text watcher from a full-rebind pass is
        // installed; it copies the field's text into the view model and drops the edit if no view
        // model is set yet.
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            GifBottomSheetVM viewModel = GifBottomSheetBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setTypedText(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * single full-rebind bit 0x800.
     */
    private long dirtyFlags = -1;

    /**
     * bindings is the 15-slot array from mapBindings; slots 0 to 10 hold the tagged views in the
     * order used here, and 10 is the count of observable local field ids this binding registers.
     */
    private GifBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10, (CustomEditTextView) bindings[3], (GiphyGridView) bindings[7], (ImageView) bindings[1],
                (ImageView) bindings[4], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[2], (CustomTabLayout) bindings[6],
                (View) bindings[5]);
        // Clears the tags that mapBindings used to locate each view.
        etSearch.setTag(null);
        gifGridView.setTag(null);
        searchBackButton.setTag(null);
        searchCancelButton.setTag(null);
        rootLayout.setTag(null);
        searchContainer.setTag(null);
        progressBar = (ProgressBar) bindings[10];
        progressBar.setTag(null);
        emptyStateLayout = (LinearLayout) bindings[8];
        emptyStateLayout.setTag(null);
        recentEmptyStateLayout = (LinearLayout) bindings[9];
        recentEmptyStateLayout.setTag(null);
        tlTags.setTag(null);
        searchSeparator.setTag(null);
        setRootTag(root);
        // Sets bit 0x800 so the first executeBindings pushes every value and installs the text
        // watcher.
        invalidateAll();
    }

    public GifBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that lands during this pass sets fresh bits
        // and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GifBottomSheetVM viewModel = this.viewModel;
        androidx.databinding.ObservableField<Boolean> viewModelShouldShowSearchBack = null;
        androidx.databinding.ObservableField<Boolean> viewModelShouldShowSearchTags = null;
        androidx.databinding.ObservableField<Boolean> viewModelShouldShowEmptyState = null;
        Boolean viewModelGetShouldShowEmptyStateAndroidxDatabindingObservableFieldBooleanGetFalse = null;
        Boolean viewModelShouldShowSearchBackGet = null;
        Boolean viewModelShouldShowSearchTagsGet = null;
        Boolean viewModelShouldShowRecentEmptyStateGet = null;
        androidx.databinding.ObservableField viewModelIsEmojiORStickerSelected = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnSearchCancelClickView = null;
        float viewBindingAdapterSetPaddingDimenGiphyViewGetResourcesDimenGiphyGifSelected = 0f;
        androidx.databinding.ObservableField<Boolean> viewModelShouldShowRecentEmptyState = null;
        Boolean viewModelShouldShowSearchGet = null;
        Boolean viewModelShowCloseFieldGet = null;
        GPHGridCallback viewModelGiphyCallback = null;
        androidx.databinding.ObservableField viewModelShowCloseField = null;
        androidx.databinding.ObservableField<Boolean> viewModelShouldShowGiphyView = null;
        Boolean viewModelShouldShowGiphyViewGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnSearchBackClickView = null;
        androidx.databinding.ObservableField viewModelShouldShowSearch = null;
        String viewModelTypedTextObservableFieldStringGet = null;
        androidx.databinding.ObservableField<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGetAndroidxDatabindingObservableFieldBooleanGetFalse = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmojiORStickerSelected = false;

        // 0xfff covers bits 0x1 through 0x800, so any pending change means at least one view-model
        // value must be re-read. Each block below runs when its own bit, 0x20 (view model set) or
        // 0x800 (full rebind) is set. For example, if only shouldShowSearchBack fired, flags are
        // 0x1, so only the 0x821 block reads a value and only searchBackButton's visibility is set
        // later.
        if ((dirtyFlags & 0xfffL) != 0) {

            if ((dirtyFlags & 0x821L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shouldShowSearchBack
                    viewModelShouldShowSearchBack = viewModel.getShouldShowSearchBack();
                }
                // Registering on every pass moves the listener to whatever observable the current
                // view model returns, or drops it when that is null, so later changes reach
                // onFieldChange with local id 0.
                updateRegistration(0, viewModelShouldShowSearchBack);

                if (viewModelShouldShowSearchBack != null) {
                    // read viewModel.shouldShowSearchBack.get()
                    viewModelShouldShowSearchBackGet = viewModelShouldShowSearchBack.get();
                }
            }
            // typedText is read directly rather than registered here; it is refreshed by bit 0x400
            // (property 85 on local field 5), by 0x20 or by 0x800.
            if ((dirtyFlags & 0xc20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.typedText
                    viewModelTypedTextObservableFieldStringGet = viewModel.getTypedText();
                }
            }
            if ((dirtyFlags & 0x822L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shouldShowSearchTags
                    viewModelShouldShowSearchTags = viewModel.getShouldShowSearchTags();
                }
                updateRegistration(1, viewModelShouldShowSearchTags);

                if (viewModelShouldShowSearchTags != null) {
                    // read viewModel.shouldShowSearchTags.get()
                    viewModelShouldShowSearchTagsGet = viewModelShouldShowSearchTags.get();
                }
            }
            if ((dirtyFlags & 0x824L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shouldShowEmptyState
                    viewModelShouldShowEmptyState = viewModel.getShouldShowEmptyState();
                }
                updateRegistration(2, viewModelShouldShowEmptyState);

                if (viewModelShouldShowEmptyState != null) {
                    // read viewModel.shouldShowEmptyState.get()
                    viewModelGetShouldShowEmptyStateAndroidxDatabindingObservableFieldBooleanGetFalse = viewModelShouldShowEmptyState.get();
                }
            }
            if ((dirtyFlags & 0x828L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(3, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.loading.get()
                    viewModelIsLoadingGetAndroidxDatabindingObservableFieldBooleanGetFalse = viewModelIsLoading.get();
                }
            }
            if ((dirtyFlags & 0x830L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shouldShowRecentEmptyState
                    viewModelShouldShowRecentEmptyState = viewModel.getShouldShowRecentEmptyState();
                }
                updateRegistration(4, viewModelShouldShowRecentEmptyState);

                if (viewModelShouldShowRecentEmptyState != null) {
                    // read viewModel.shouldShowRecentEmptyState.get()
                    viewModelShouldShowRecentEmptyStateGet = viewModelShouldShowRecentEmptyState.get();
                }
            }
            // The click callbacks and the grid callback are plain values, not observables, so they
            // refresh only when the view model itself is set or on a full rebind.
            if ((dirtyFlags & 0x820L) != 0) {
                // read viewModel
                viewModelOnSearchCancelClickView = (viewModel != null) ? viewModel.getOnSearchCancelClick() : null;
                // read viewModel
                viewModelGiphyCallback = (viewModel != null) ? viewModel.getGiphyCallback() : null;
                // read viewModel
                viewModelOnSearchBackClickView = (viewModel != null) ? viewModel.getOnSearchBackClick() : null;
            }
            if ((dirtyFlags & 0x860L) != 0) {
                // read viewModel.isEmojiORStickerSelected
                viewModelIsEmojiORStickerSelected = (viewModel != null) ? viewModel.isEmojiORStickerSelected() : null;
                updateRegistration(6, viewModelIsEmojiORStickerSelected);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmojiORStickerSelected.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmojiORStickerSelected = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelIsEmojiORStickerSelected != null ? (Boolean) viewModelIsEmojiORStickerSelected.get() : null);
                if ((dirtyFlags & 0x860L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmojiORStickerSelected) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // horizontal padding of the grid depends on whether an emoji or sticker is selected
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmojiORStickerSelected) {
                    // getDimension returns pixels as a float; the chosen value is applied as both
                    // left and right padding of the grid below.
                    viewBindingAdapterSetPaddingDimenGiphyViewGetResourcesDimenGiphyGifSelected = this.gifGridView.getResources().getDimension(2131165382);
                } else {
                    viewBindingAdapterSetPaddingDimenGiphyViewGetResourcesDimenGiphyGifSelected = this.gifGridView.getResources().getDimension(2131165383);
                }
            }
            if ((dirtyFlags & 0x8a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showCloseField
                    viewModelShowCloseField = viewModel.getShowCloseField();
                }
                updateRegistration(7, viewModelShowCloseField);

                if (viewModelShowCloseField != null) {
                    // read viewModel.showCloseField.get()
                    viewModelShowCloseFieldGet = (Boolean) viewModelShowCloseField.get();
                }
            }
            if ((dirtyFlags & 0x920L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shouldShowSearch
                    viewModelShouldShowSearch = viewModel.getShouldShowSearch();
                }
                updateRegistration(8, viewModelShouldShowSearch);

                if (viewModelShouldShowSearch != null) {
                    // read viewModel.shouldShowSearch.get()
                    viewModelShouldShowSearchGet = (Boolean) viewModelShouldShowSearch.get();
                }
            }
            if ((dirtyFlags & 0xa20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shouldShowGiphyView
                    viewModelShouldShowGiphyView = viewModel.getShouldShowGiphyView();
                }
                updateRegistration(9, viewModelShouldShowGiphyView);

                if (viewModelShouldShowGiphyView != null) {
                    // read viewModel.shouldShowGiphyView.get()
                    viewModelShouldShowGiphyViewGet = viewModelShouldShowGiphyView.get();
                }
            }
        }
        // Runs when property 85 of the view model, the view model itself or a full rebind is
        // dirty, and writes the last typedText read into the search field.
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelTypedTextObservableFieldStringGet);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Installed only when bit 0x800 is set, so only on a full rebind; the three null
            // callbacks leave the inverse listener as the sole hook, which sends edits to the view
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    inverseBindingListener);
        }
        // Bit 0x40 alone reaches this block, so toggling the emoji or sticker selection changes
        // only the grid padding.
        if ((dirtyFlags & 0x860L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.gifGridView, viewBindingAdapterSetPaddingDimenGiphyViewGetResourcesDimenGiphyGifSelected);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.gifGridView, viewBindingAdapterSetPaddingDimenGiphyViewGetResourcesDimenGiphyGifSelected);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            BindingAdapters.setVisible(this.gifGridView, viewModelShouldShowGiphyViewGet);
        }
        // Handlers are attached whenever the view model changes; with no view model all three
        // receive null.
        if ((dirtyFlags & 0x820L) != 0) {

            BindingAdapters.setGiphyCallback(this.gifGridView, viewModelGiphyCallback);
            BindingAdapters.setOnClick(this.searchBackButton, viewModelOnSearchBackClickView);
            BindingAdapters.setOnClick(this.searchCancelButton, viewModelOnSearchCancelClickView);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            BindingAdapters.setVisible(this.searchBackButton, viewModelShouldShowSearchBackGet);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {

            BindingAdapters.setVisible(this.searchCancelButton, viewModelShowCloseFieldGet);
        }
        // searchContainer and searchSeparator always share the same visibility value.
        if ((dirtyFlags & 0x920L) != 0) {

            BindingAdapters.setVisible(this.searchContainer, viewModelShouldShowSearchGet);
            BindingAdapters.setVisible(this.searchSeparator, viewModelShouldShowSearchGet);
        }
        if ((dirtyFlags & 0x828L) != 0) {

            // The progress bar follows the loading field; a null value goes to setVisible
            // unchanged.
            BindingAdapters.setVisible(this.progressBar, viewModelIsLoadingGetAndroidxDatabindingObservableFieldBooleanGetFalse);
        }
        if ((dirtyFlags & 0x824L) != 0) {

            BindingAdapters.setVisible(this.emptyStateLayout, viewModelGetShouldShowEmptyStateAndroidxDatabindingObservableFieldBooleanGetFalse);
        }
        if ((dirtyFlags & 0x830L) != 0) {

            BindingAdapters.setVisible(this.recentEmptyStateLayout, viewModelShouldShowRecentEmptyStateGet);
        }
        if ((dirtyFlags & 0x822L) != 0) {

            BindingAdapters.setVisible(this.tlTags, viewModelShouldShowSearchTagsGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x800 appears in every mask, so the full pass
            // still covers any bits that were pending.
            dirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 21 is the id this binding maps to setViewModel; any other id returns false, telling the
        // caller this layout has no such variable.
        if (21 == variableId) {
            setViewModel((GifBottomSheetVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GifBottomSheetVM viewModel) {
        // Registering as local field 5 first routes later notifications from the view model itself
        // to onFieldChange and moves the listener off any previous instance.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in every view-model mask, so the next pass re-reads every value from the
            // new instance.
            dirtyFlags |= 0x20L;
        }
        // The binding is itself observable, so this notifies its own listeners that variable 21
        // changed.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    // fieldId 0 means every property of the observed object changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks for a rebind,
        // and an unknown slot is ignored with false.
        switch (localFieldId) {
            case 0:
                return onShouldShowSearchBackChanged(fieldId);
            case 1:
                return onShouldShowTagsChanged(fieldId);
            case 2:
                return onShouldShowEmptyStateChanged(fieldId);
            case 3:
                return onLoadingChanged(fieldId);
            case 4:
                return onShouldShowRecentEmptyStateChanged(fieldId);
            // Slot 5 holds the view model itself, registered in setViewModel, not one of its
            // fields.
            case 5:
                return onTypedTextChanged(fieldId);
            case 6:
                return onEmojiOrStickerSelectedChanged(fieldId);
            case 7:
                return onShowCloseFieldChanged(fieldId);
            case 8:
                return onShouldShowSearchChanged(fieldId);
            case 9:
                return onShouldShowGiphyViewChanged(fieldId);
        }
        return false;
    }

    private boolean onShouldShowSearchBackChanged(int fieldId) {
        // Only fieldId 0 counts, the id an ObservableField sends when its value is set; any other
        // property id is ignored and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onShouldShowTagsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onShouldShowEmptyStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onShouldShowRecentEmptyStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * For the view-model slot, fieldId 0 means the whole view model changed and sets 0x20,
     * refreshing everything; property 85 sets only 0x400, which re-reads typedText and rewrites
     * the search field.
     */
    private boolean onTypedTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 re-reads the selection and recomputes the grid padding through the 0x860 block.
     */
    private boolean onEmojiOrStickerSelectedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 drives only searchCancelButton's visibility through the 0x8a0 block.
     */
    private boolean onShowCloseFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 refreshes the visibility of both the search container and its separator.
     */
    private boolean onShouldShowSearchChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 drives only the grid's visibility through the 0xa20 block.
     */
    private boolean onShouldShowGiphyViewChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

}
