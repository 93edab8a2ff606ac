package o;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.app.dream11.pdfviewer.ZoomView;

/**
 * Hands each touch on a ZoomView to its drag and pinch handling, with the view's scale detector.
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    private final ZoomView view;
    private final ScaleGestureDetector detector;

    public ZoomTouchListener(ZoomView view, ScaleGestureDetector detector) {
        this.view = view;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return ZoomView.handleTouch(view, detector, event);
    }
}
