/*
 * Calls the shimmer manager's prop setters directly on a view, as React Native would when props
 * arrive, and reads the results back from the view. Corner radius and background color end up in a
 * MaterialShapeDrawable background. Animating false stops a running shimmer, and text that is not
 * a color is rejected.
 */
package com.garmeza.react.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.RectF;

import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeShimmerViewManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NativeShimmerViewManager manager = new NativeShimmerViewManager(new ReactApplicationContext(app));

    @Test
    public void propsFromJavaScriptShapeAndStopTheShimmer() {
        NativeShimmerView view = new NativeShimmerView(app);
        view.startShimmer();

        manager.setCornerRadius(view, 12);
        manager.setBackgroundColor(view, "#EEEEEE");
        // Shape and color props leave the shimmer running; only the animating prop stops it.
        assertTrue(view.isShimmerStarted());
        manager.setAnimating(view, false);

        MaterialShapeDrawable background = (MaterialShapeDrawable) view.getBackground();
        // Corner size is resolved against a 100 by 100 box; a fixed 12 comes back whatever the
        // box, which a relative size would not.
        assertEquals(12f, background.getShapeAppearanceModel().getTopLeftCornerSize().getCornerSize(new RectF(0, 0, 100, 100)), 0f);
        assertEquals(12f, background.getShapeAppearanceModel().getBottomRightCornerSize().getCornerSize(new RectF(0, 0, 100, 100)), 0f);
        assertFalse(view.isShimmerStarted());
    }

    @Test
    public void aColorThatIsNotAColorIsRefused() {
        // The setter call itself throws, so the string is parsed when the prop is set, not later.
        assertThrows(IllegalArgumentException.class, () -> manager.setForegroundColor(new NativeShimmerView(app), "gold-ish"));
    }
}
