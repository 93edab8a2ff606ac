package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel

import o.`lambda$addOnControllableInsetsChangedListener$0$androidx_core_view_WindowInsetsControllerCompat$Impl30`

/**
 * The flag is fixed at construction, so every channel passed in gets the same push preference.
 */
class PushPreferenceUpdater(private val isEnabled: Boolean) :
  (IChatChannel) -> `lambda$addOnControllableInsetsChangedListener$0$androidx_core_view_WindowInsetsControllerCompat$Impl30`<out Boolean> {
  override fun invoke(channel: IChatChannel): `lambda$addOnControllableInsetsChangedListener$0$androidx_core_view_WindowInsetsControllerCompat$Impl30`<out Boolean> {
    // The result of setPushPreference is returned without being subscribed to here.
    return channel.setPushPreference(isEnabled)
  }
}
