/*
 * Drives ZoomView without real multi-touch. Pinch is a ScaleGestureDetector with a fixed scale
 * factor, handed straight to ZoomView's onScale. A single touch event afterwards lets the view
 * apply scale and translation to its child page. setUp gives a 1000 px square page inside a
 * ZoomView that itself has a parent.
 */
package com.app.dream11.pdfviewer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomViewTest {
    private Context context;
    private ZoomView zoomView;
    private View page;

    /** A pinch whose fingers have spread by the given factor. */
    private static final class Pinch extends ScaleGestureDetector {
        private final float factor;

        Pinch(Context context, ZoomView view, float factor) {
            super(context, view);
            this.factor = factor;
        }

        @Override
        public float getScaleFactor() {
            return factor;
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        zoomView = new ZoomView(context);
        page = new View(context);
        zoomView.addView(page);
        // The FrameLayout only gives zoomView a parent; only the page is laid out.
        new FrameLayout(context).addView(zoomView);
        // The page's layout gives it the 1000x1000 size the drag limits are computed from.
        page.layout(0, 0, 1000, 1000);
    }

    private void touch(int action, float x) {
        // All events have time 0 and y 0; only the action and x vary.
        zoomView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 0, 0));
    }

    @Test
    public void pinchZoomsThePageAtMostFourTimes() {
        // A factor of 10 asks for 10x; the page shows the scale only after the next touch event,
        // and capped at 4.
        zoomView.onScale(new Pinch(context, zoomView, 10f));
        touch(MotionEvent.ACTION_POINTER_DOWN, 0);

        assertEquals(4f, page.getScaleX(), 0f);
        assertEquals(4f, page.getScaleY(), 0f);
    }

    @Test
    public void dragOfAZoomedPageStopsAtItsEdge() {
        zoomView.onScale(new Pinch(context, zoomView, 2f));
        touch(MotionEvent.ACTION_DOWN, 0);
        // A 5000 px drag is far past the limit, so the translation shows the clamp rather than the
        // drag distance.
        touch(MotionEvent.ACTION_MOVE, 5000);

        // At 2x a 1000 px page may move (1000 - 500) / 2 * 2 = 500 px each way.
        assertEquals(500f, page.getTranslationX(), 0f);
    }

    @Test
    public void dragAtNormalSizeLeavesThePage() {
        // At scale 1 a 300 px drag leaves translation 0 and scale 1.
        touch(MotionEvent.ACTION_DOWN, 0);
        touch(MotionEvent.ACTION_MOVE, 300);

        assertEquals(0f, page.getTranslationX(), 0f);
        assertEquals(1f, page.getScaleX(), 0f);
    }
}
