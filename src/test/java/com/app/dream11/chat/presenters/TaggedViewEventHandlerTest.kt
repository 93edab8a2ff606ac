/*
 * Invokes TaggedViewEventHandler with one event and checks, through the recording
 * TestSocialFeature, that exactly that instance was tracked once with a tracker list of only
 * EventTracker.IXTELIN.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import o.TestSocialFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** A tagged chat-window view's event goes to the social feature, for the IXTELIN tracker only. */
class TaggedViewEventHandlerTest {
    @Test
    fun taggedViewEventIsTrackedOnIxtelin() {
        val feature = TestSocialFeature()
        // The event is passed on unchanged, as assertSame shows, with null as its second argument.
        val event = NewEvents("TaggedView", null)

        TaggedViewEventHandler(feature).invoke(event)

        assertSame(event, feature.events.single())
        assertEquals(listOf(EventTracker.IXTELIN), feature.trackers.single())
    }
}
