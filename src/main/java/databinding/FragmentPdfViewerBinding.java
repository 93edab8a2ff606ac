package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout fragment_pdf_viewer: no code looks up a view or sets a variable on it.
 */
public class FragmentPdfViewerBinding extends RootOnlyBinding {
    public FragmentPdfViewerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
