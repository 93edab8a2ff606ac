/*
 * Abstract data binding base that stores the sheet's views as final fields and the view model as a
 * @Bindable field. The subclass passes the views in through the constructor, which first forwards
 * bindingComponent, root and localFieldCount to ViewDataBinding. Assigning the view model is
 * abstract, so the subclass decides how a new model triggers a rebind. getViewModel only returns
 * the last stored value.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11.ui.CustomTabLayout;
import com.giphy.sdk.ui.views.GiphyGridView;

/**
 * Data binding base of the GIF bottom sheet layout (bottomsheet_chat_gif): its bound views and its
 * view model; GifBottomSheetBindingImpl binds them.
 */
public abstract class GifBottomSheetBinding extends ViewDataBinding {
    public final CustomEditTextView etSearch;
    public final GiphyGridView gifGridView;
    public final ImageView searchBackButton;
    public final ImageView searchCancelButton;
    /**
     * rootLayout is a CoordinatorLayout passed in by the subclass; whether it is the same object
     * as root depends on that subclass.
     */
    public final CoordinatorLayout rootLayout;
    public final LinearLayout searchContainer;
    public final CustomTabLayout tlTags;
    public final View searchSeparator;

    @Bindable
    protected GifBottomSheetVM viewModel;

    protected GifBottomSheetBinding(Object bindingComponent, View root, int localFieldCount,
            CustomEditTextView etSearch, GiphyGridView gifGridView, ImageView searchBackButton,
            ImageView searchCancelButton, CoordinatorLayout rootLayout, LinearLayout searchContainer,
            CustomTabLayout tlTags, View searchSeparator) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.gifGridView = gifGridView;
        this.searchBackButton = searchBackButton;
        this.searchCancelButton = searchCancelButton;
        this.rootLayout = rootLayout;
        this.searchContainer = searchContainer;
        this.tlTags = tlTags;
        this.searchSeparator = searchSeparator;
    }

    public GifBottomSheetVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(GifBottomSheetVM viewModel);
}
