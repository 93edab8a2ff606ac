/*
 * Final step of the notification chain: takes the filled key-to-bitmap map, builds a notification
 * from the model's title, formatted text, chat id and channel custom type, then shows it.
 */
package com.app.dream11.chat

import android.content.Context
import android.graphics.Bitmap

internal class ChatNotificationHelperPrepareAndSendNotification3(
   private val context: Context,
   private val chatNotificationModel: ChatNotificationModel
) : Function1<HashMap<String, Bitmap?>, Unit> {
   override fun invoke(map: HashMap<String, Bitmap?>) {
      // with brings ChatNotificationHelper's members into scope and run the model's, so the bare
      // names below resolve to model properties.
      with(ChatNotificationHelper) {
         chatNotificationModel.run {
            showNotification(
                  context,
                  prepareAndSendNotification(
                        context = context,
                        title = chatNotificationTitle,
                        messageText = chatNotificationModel.finalMessageText.formattedText(),
                        chatId = chatId,
                        picUrlBitmapMap = map,
                        customType = this.chatChannelInfo.customType
                  )
            )
         }
      }
   }
}
