/*
 * Enables the input bar only when it is both ready and connected.
 */
package com.app.dream11.chat.presenters

object InputBarEnabledCombiner : (Boolean, Boolean) -> Boolean {
  override fun invoke(isReady: Boolean, isConnected: Boolean): Boolean {
    return isReady && isConnected
  }
}
