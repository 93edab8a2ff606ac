package o;

import android.view.MotionEvent;
import android.view.View;

import com.app.dream11.pdfviewer.PdfViewerFragment;

/**
 * Forwards every touch on the view to the fragment; the touch details and the view are not passed
 * on.
 */
public final class PdfViewerTouchListener implements View.OnTouchListener {
    public final PdfViewerFragment fragment;

    public PdfViewerTouchListener(PdfViewerFragment pdfViewerFragment) {
        this.fragment = pdfViewerFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return PdfViewerFragment.handleTouch(this.fragment);
    }
}
