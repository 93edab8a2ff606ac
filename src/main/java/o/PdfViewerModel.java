package o;

import androidx.databinding.BaseObservable;

/**
 * The bindable model of the PDF viewer's binding; the viewer sets none, so it holds no values.
 */
public class PdfViewerModel extends BaseObservable {
}
