/*
 * Collects each key and bitmap pair into the shared map; a repeated key overwrites the earlier
 * bitmap.
 */
package com.app.dream11.chat

import android.graphics.Bitmap

internal object ChatNotificationHelperPrepareAndSendNotification2 : Function2<HashMap<String, Bitmap?>, Pair<String, Bitmap?>, Unit> {
   override fun invoke(map: HashMap<String, Bitmap?>, pair: Pair<String, Bitmap?>) {
      map[pair.first] = pair.second
   }
}
