/*
 * Maps one notification group, a key with its list of models, to an Observable that emits exactly
 * one pair of that key and a bitmap, then completes. The bitmap is loaded from the first model's
 * picture URL. An empty list, a blank URL or a failed load all emit the key with null, so a
 * downstream collector still gets one entry per group.
 */
package com.app.dream11.chat

import android.content.Context
import android.graphics.Bitmap
import o.ImageLoader
import io.reactivex.Observable

internal class ChatNotificationHelperPrepareAndSendNotification1(private val context:Context) : Function1<Map.Entry<String, ArrayList<ChatNotificationModel>>, Observable<Pair<String, Bitmap?>>> {
   override fun invoke(entry: Map.Entry<String, ArrayList<ChatNotificationModel>>): Observable<Pair<String, Bitmap?>> {
      return Observable.create<Pair<String, Bitmap?>> { emitter ->
         if (entry.value.isNotEmpty()) {
            // Only the first model's picture stands for the whole group.
            val chatNotificationPicUrl = entry.value.first().chatNotificationPicUrl

            if (chatNotificationPicUrl.isBlank()) {
               emitter.onNext(entry.key to null)
               emitter.onComplete()
               return@create
            }
            // The load finishes asynchronously, and the emitter stays open until one of the two
            // callbacks completes it.
            ImageLoader.loadBitmap(
                  context,
                  chatNotificationPicUrl,
                  object : ImageLoader.Callback<Bitmap> {
                     override fun onDrawableLoadSuccess(resource: Bitmap) {
                        emitter.onNext(entry.key to resource)
                        emitter.onComplete()
                     }

                     override fun onDrawableLoadFailed() {
                        emitter.onNext(entry.key to null)
                        emitter.onComplete()
                     }
                  }
            )
         } else {
            emitter.onNext(entry.key to null)
            emitter.onComplete()
         }
      }
   }
}
