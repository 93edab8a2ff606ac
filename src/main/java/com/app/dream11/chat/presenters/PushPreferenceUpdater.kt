/*
 * Sets each given channel's push preference to the flag fixed at construction and returns that
 * channel's result stream.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel

import io.reactivex.ObservableSource

class PushPreferenceUpdater(private val isEnabled: Boolean) :
  (IChatChannel) -> ObservableSource<out Boolean> {
  override fun invoke(channel: IChatChannel): ObservableSource<out Boolean> {
    return channel.setPushPreference(isEnabled)
  }
}
