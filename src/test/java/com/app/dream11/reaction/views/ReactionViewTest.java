/*
 * Checks that a ReactionView built from a Reaction first shows a local placeholder and then
 * replaces it with the picture loaded from the reaction's URI. The view is laid out in a real
 * activity and its first drawable is kept. The main looper is then pumped until a different
 * drawable object appears.
 */
package com.app.dream11.reaction.views;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import o.Reaction;

@RunWith(RobolectricTestRunner.class)
public class ReactionViewTest {

    @Test
    public void reactionPictureLoadedThroughImageLoaderReplacesThePlaceholder() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = activity;
        // An android.resource URI to a drawable bundled in the app, so the load needs no network.
        String url = "android.resource://" + context.getPackageName() + "/" + com.app.dream11Pro.R.drawable.transparent;
        ReactionView view = new ReactionView(context, new Reaction(url));
        // Glide waits for the view's size, which it gets once the view is laid out in a window.
        activity.setContentView(view, new ViewGroup.LayoutParams(24, 24));

        // The reaction's local drawable shows while Glide loads.
        Drawable placeholder = view.getDrawable();
        assertNotNull(placeholder);
        // Up to 100 rounds of idle plus a 20 ms sleep, about two seconds in all. The check is by
        // identity, so any new drawable ends the wait.
        for (int i = 0; i < 100 && view.getDrawable() == placeholder; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotSame(placeholder, view.getDrawable());
    }
}
