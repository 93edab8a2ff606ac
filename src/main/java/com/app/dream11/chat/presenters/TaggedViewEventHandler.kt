package com.app.dream11.chat.presenters

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents

import o.SocialFeature

class TaggedViewEventHandler(private val socialFeature: SocialFeature) : (NewEvents) -> Unit {
  override fun invoke(event: NewEvents) {
    // Every event goes to the IXTELIN tracker, whatever its type.
    socialFeature.trackEvent(event, EventTracker.IXTELIN)
  }
}
