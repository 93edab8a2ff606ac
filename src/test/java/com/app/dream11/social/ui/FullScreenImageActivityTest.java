/*
 * Opens FullScreenImageActivity with a FlowState in its intent and checks which texts it shows.
 * open puts the flow state under BaseActivity.FLOW_STATE, drives the activity through setup, and
 * drains the main looper before the views are read. One test supplies title, subtitle and caption
 * and expects all three shown. The other supplies only an image URL and expects the caption
 * hidden.
 */
package com.app.dream11.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullScreenImageActivityTest {

    private static Activity open(FlowState flowState) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenImageActivity.class)
                .putExtra(BaseActivity.FLOW_STATE, flowState);
        Activity activity = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        // Drains anything posted during setup so the views are read in their final state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void photoOfTheFlowIsShownWithItsTitleAndCaption() {
        Activity activity = open(new FlowState(FlowStates.FULL_SCREEN_IMAGE)
                .putExtra("title", "Rahul")
                .putExtra("subTitle", "Today")
                .putExtra("caption", "At the ground")
                .putExtra("imageUrl", "https://images.example.test/p/1.jpg"));

        TextView caption = activity.findViewById(R.id.full_screen_image_caption);
        assertEquals("At the ground", caption.getText().toString());
        assertEquals(View.VISIBLE, caption.getVisibility());
        assertEquals("Rahul", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Today", ((TextView) activity.findViewById(R.id.tv_sub_title)).getText().toString());
    }

    @Test
    public void captionIsHiddenWhenThePhotoHasNone() {
        Activity activity = open(new FlowState(FlowStates.FULL_SCREEN_IMAGE)
                .putExtra("imageUrl", "https://images.example.test/p/2.jpg"));

        // GONE rather than INVISIBLE, so a missing caption takes no space in the layout.
        assertEquals(View.GONE, activity.findViewById(R.id.full_screen_image_caption).getVisibility());
    }
}
