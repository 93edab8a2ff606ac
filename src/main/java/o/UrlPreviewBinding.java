package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Binding for a URL preview: title, image, description and URL views inside a container, bound to
 * a UrlPreviewVM.
 */
public abstract class UrlPreviewBinding extends ViewDataBinding {

    public final CustomTextView titleView;

    public final ImageView imageView;

    public final CustomTextView descriptionView;

    public final CustomTextView urlView;
    @Bindable

    protected UrlPreviewVM viewModel;

    public final LinearLayout container;

    /**
     * Implemented by the generated binding class, which stores the model and refreshes the bound
     * views.
     */
    public abstract void setViewModel(UrlPreviewVM urlPreviewVM);

    protected UrlPreviewBinding(Object obj, View view, int i, CustomTextView customTextView, ImageView imageView, CustomTextView customTextView2, CustomTextView customTextView3, LinearLayout linearLayout) {
        super(obj, view, i);
        this.titleView = customTextView;
        this.imageView = imageView;
        this.descriptionView = customTextView2;
        this.urlView = customTextView3;
        this.container = linearLayout;
    }
}
