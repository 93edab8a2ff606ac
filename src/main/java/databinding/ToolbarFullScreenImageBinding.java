/*
 * Finds the toolbar's title and subtitle once at construction and lets callers set their text
 * directly. Nothing goes through the rebind cycle, so the text shows at once and no pass ever
 * resets it.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.app.dream11Pro.R;

/**
 * The binding of layout toolbar_full_screen_image: the title and subtitle of the full-screen image
 * toolbar, set by the screen's binding.
 */
public class ToolbarFullScreenImageBinding extends RootOnlyBinding {
    private final TextView titleView;
    private final TextView subTitleView;

    public ToolbarFullScreenImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Looked up by id rather than by binding tag, because RootOnlyBinding maps no views.
        this.titleView = root.findViewById(R.id.tv_title);
        this.subTitleView = root.findViewById(R.id.tv_sub_title);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setSubTitle(String subTitle) {
        this.subTitleView.setText(subTitle);
    }
}
