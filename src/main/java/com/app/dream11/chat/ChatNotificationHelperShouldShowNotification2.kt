/*
 * Forces the shared flag to false, whatever it held before.
 */
package com.app.dream11.chat

import kotlin.jvm.internal.Ref

internal class ChatNotificationHelperShouldShowNotification2(private val shouldShow:Ref.BooleanRef) : Function0<Unit> {
   override fun invoke(){
      shouldShow.element = false
   }
}
