/*
 * Covers two conversions. Arguments arrive as a map of serializables shaped as JavaScript sends
 * them, a numeric string id and a double position, and are read back through
 * FollowFollowersListFlowState's typed getters. SocialHelper's follow button shows, by its text
 * and colour, the status that a toggle leads to.
 */
package com.app.dream11.myprofile;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.app.dream11.social.SocialHelper;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FollowFollowersListFlowStateTest {

    @Test
    public void argumentsFromJavaScriptOpenTheNamedTab() {
        Map<String, Serializable> args = new HashMap<>();
        args.put(FollowFollowersListFlowState.USER_ID, "12");
        // 1.0 is a double, as numbers from JavaScript arrive; the state must turn it into the
        // FOLLOWING tab.
        args.put(FollowFollowersListFlowState.POSITION, 1.0);
        args.put(FollowFollowersListFlowState.SOURCE, "profile");
        FollowFollowersListFlowState state = new FollowFollowersListFlowState();
        state.putAllExtras(args);

        // The string "12" is read back as the int 12.
        assertEquals(12, state.getUserId());
        assertEquals("profile", state.getSource());
        assertEquals(SocialHelper.FOLLOW_FOLLOWER.FOLLOWING, state.getExtra(FollowFollowersListFlowState.POSITION));

        // Putting the extras again over the same state replaces the id; a non-numeric id gives -1
        // rather than an exception.
        args.put(FollowFollowersListFlowState.USER_ID, "someone");
        state.putAllExtras(args);
        assertEquals(-1, state.getUserId());
    }

    @Test
    public void followButtonShowsTheStateItMovesTo() {
        D11TextView button = new D11TextView(RuntimeEnvironment.getApplication());
        // Toggling BOTH gives the status labelled FOLLOW BACK, in white; toggling that again gives
        // FOLLOWING.
        SocialHelper.ConnectionStatus followBack = SocialHelper.getToggledStatus(SocialHelper.ConnectionStatus.BOTH);
        SocialHelper.bindStatus(button, followBack, true);
        assertEquals("FOLLOW BACK", button.getText().toString());
        assertEquals(button.getResources().getColor(R.color.whiteColor), button.getCurrentTextColor());

        SocialHelper.bindStatus(button, SocialHelper.getToggledStatus(followBack), true);
        assertEquals("FOLLOWING", button.getText().toString());

        // UNKNOWN hides the button altogether.
        SocialHelper.bindStatus(button, SocialHelper.ConnectionStatus.UNKNOWN, true);
        assertEquals(View.GONE, button.getVisibility());
    }
}
