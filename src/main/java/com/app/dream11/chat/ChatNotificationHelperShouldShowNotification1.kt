/*
 * Stores the group's notification rule in the shared boolean reference, so the result outlives
 * this call.
 */
package com.app.dream11.chat

import common.GroupChatRules
import kotlin.jvm.internal.Ref

internal class ChatNotificationHelperShouldShowNotification1(private val shouldShow:Ref.BooleanRef, private val groupId:String) : Function0<Unit> {
   override fun invoke(){
      shouldShow.element = GroupChatRules.isNotificationAllowed(groupId)

   }
}
