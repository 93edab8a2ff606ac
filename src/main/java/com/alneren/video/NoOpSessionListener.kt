package com.alneren.video

import core.SessionCallback

// A no op implementation to call session methods which dont require any listener and
// multiple instance of this wont have any impact since state in this is not maintained
class NoOpSessionListener internal constructor() : SessionCallback {
  override fun onComplete() {
  }
}
