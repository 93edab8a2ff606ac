/*
 * Handles one synced page. It splits stored contacts into those with a positive dream11Id and the
 * rest, adds to the run's counters and publishes a partial ContactSyncResult. It also sends a
 * CONTACT_SYNC_PROGRESS bridge event. Once the shared completion flag is set, it finishes the run:
 * status SYNC_COMPLETED, synced preference set, progress events cleared, CONTACT_SYNC_COMPLETE
 * sent and analytics tracked. A final total-only result then completes the subject. Otherwise it
 * asks the SyncObserver for one more page.
 */
package o

import app.ContactMapper as ContactSerializer
import com.app.dream11.model.NewEvents
import com.app.dream11.social.contactsync.features.ContactSyncStatus
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import java.util.Date
import kotlin.jvm.internal.Ref

class SyncProgressHandler(
  private val dream11ContactCount: Ref.IntRef,
  private val currentCount: Ref.IntRef,
  private val manager: ContactSyncManager,
  private val isCompleted: Ref.BooleanRef,
  private val event: NewEvents,
  private val observer: SyncObserver,
  private val startTime: Long

) : (List<ContactItem>) -> Unit {

  override fun invoke(contactList: List<ContactItem>) {
    val nonDream11 = mutableListOf<ContactItem>()
    val dream11 = mutableListOf<ContactItem>()
    contactList.forEach { contact ->
      if (contact.dream11Id > 0) dream11.add(contact)
      else nonDream11.add(contact)
    }
    // Counters are cumulative: pages of 50 and 30 contacts with 4 and 2 matches give currentCount
    // 80 and dream11ContactCount 6.
    dream11ContactCount.element += dream11.size
    currentCount.element += contactList.size
    val listString = ContactSerializer.toWritableArray(dream11) as ReadableArray
    val nonDream11ContactsString = ContactSerializer.toWritableArray(nonDream11) as ReadableArray
    manager.resultSubject?.onNext(ContactSyncResult(nonDream11, dream11, currentCount.element))
    val frame = BridgeEvent("CONTACT_SYNC_PROGRESS")
    val payloadMap = WritableNativeMap()
    payloadMap.putArray("dream11Contacts", listString)
    payloadMap.putArray("nonDream11Contacts", nonDream11ContactsString)
    payloadMap.putInt("currentCount", currentCount.element)
    payloadMap.putInt("totalCount", manager.getSyncPageSize())

    val payload = EventPayload.Params.Map(payloadMap)

    ProgressSender.send(
      frame = frame,
      payload = payload,
      shouldConsume = isCompleted.element
    )
    if (isCompleted.element) {
      manager.syncStatus = ContactSyncStatus.SYNC_COMPLETED
      manager.markSynced()

      val progressFrame = BridgeEvent("CONTACT_SYNC_PROGRESS")
      ProgressSender.clear(progressFrame)
      val completeFrame = BridgeEvent("CONTACT_SYNC_COMPLETE")
      ProgressSender.send(
        frame = completeFrame,
        payload = EventPayload.Params.Map(HashMap<String, Serializable>())
      )
      // Integer division truncates to whole seconds, so 12,700 ms after startTime gives 12.
      val endTime = Date().time
      // Timespan taken for syncing entire Pages
      event.addProperty("timeSpent", (endTime - startTime) / 1000)
      event.addProperty("SizeOfPhonebook", currentCount.element)
      event.addProperty("contactsondream11", dream11ContactCount.element)
      manager.trackEvent(event)
      // The final result carries empty lists, and only the device contact count.
      manager.resultSubject?.onNext(ContactSyncResult(totalCount = manager.getSyncPageSize()))
      manager.resultSubject?.onComplete()
    }
    if (!isCompleted.element) {
      observer.requestNext(1)
    }
  }
}
