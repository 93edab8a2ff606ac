/*
 * Sends a PhonebookSyncFailed analytics event through the manager with the error's message text,
 * HTTP code and message.
 */
package o

import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class SyncFailureLogger(private val t: Throwable?, private val m: ContactSyncManager) :
  () -> Unit {

  override fun invoke() {
    // Only ErrorModel failures produce an event; other throwables and null are dropped.
    if (t is ErrorModel) {
      m.trackEvent(
        NewEvents("PhonebookSyncFailed", EventCategory.`$UNKNOWN`)
          .apply {
            addProperty("error_message", t.error.msgText)
            addProperty("errorCode", t.error.httpCode)
            addProperty("errorMessage", t.error.message)
          })
    }
  }
}
