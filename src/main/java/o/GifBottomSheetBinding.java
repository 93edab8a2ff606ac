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
    public final CustomEditTextView searchEditText;
    public final GiphyGridView giphyGridView;
    public final ImageView searchBackButton;
    public final ImageView searchCancelButton;
    public final CoordinatorLayout rootLayout;
    public final LinearLayout searchContainer;
    public final CustomTabLayout searchTagsTabLayout;
    public final View searchSeparator;

    @Bindable
    protected GifBottomSheetVM viewModel;

    protected GifBottomSheetBinding(Object bindingComponent, View root, int localFieldCount,
            CustomEditTextView searchEditText, GiphyGridView giphyGridView, ImageView searchBackButton,
            ImageView searchCancelButton, CoordinatorLayout rootLayout, LinearLayout searchContainer,
            CustomTabLayout searchTagsTabLayout, View searchSeparator) {
        super(bindingComponent, root, localFieldCount);
        this.searchEditText = searchEditText;
        this.giphyGridView = giphyGridView;
        this.searchBackButton = searchBackButton;
        this.searchCancelButton = searchCancelButton;
        this.rootLayout = rootLayout;
        this.searchContainer = searchContainer;
        this.searchTagsTabLayout = searchTagsTabLayout;
        this.searchSeparator = searchSeparator;
    }

    public GifBottomSheetVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(GifBottomSheetVM viewModel);
}
