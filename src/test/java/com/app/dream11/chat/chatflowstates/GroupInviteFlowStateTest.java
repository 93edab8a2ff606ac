/*
 * Checks that GroupInviteFlowState holds the invited group's chat url with no source screen or
 * route name, and that reset clears the url.
 */
package com.app.dream11.chat.chatflowstates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GroupInviteFlowStateTest {

    @Test
    public void carriesTheInvitedGroupWithoutRouteUntilReset() {
        GroupInviteFlowState invite = new GroupInviteFlowState("group-7");

        assertEquals("group-7", invite.getChatUrl());
        // Without a source screen the getter gives "" rather than null.
        assertEquals("", invite.getScreenOpenedFrom());
        assertNull(invite.getExtra(BaseChatFlowState.argRouteName));

        invite.reset();
        assertEquals("", invite.getChatUrl());
    }
}
