/*
 * Consumes the paged phonebook read one page at a time. onStart requests a single page, and each
 * page is synced through the manager. SyncProgressHandler calls requestNext only while the run is
 * incomplete. Server failures go to the bridge as CONTACT_SYNC_ERROR, then through onError like
 * failures of the read itself.
 */
package o

import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import com.app.dream11.social.contactsync.features.ContactSyncStatus
import com.facebook.react.bridge.WritableNativeMap
import common.TaskRunner
import io.reactivex.subscribers.DefaultSubscriber
import kotlin.jvm.internal.Ref

/**
 * countRef receives the run's Dream11 contact counter and dream11Ref its running total;
 * handleBatch passes them back under the handler's matching names.
 */
class SyncObserver(
  private val isCompletedRef: Ref.BooleanRef,
  private val manager: ContactSyncManager,
  private val countRef: Ref.IntRef,
  private val dream11Ref: Ref.IntRef,
  private val event: NewEvents,
  private val startTime: Long
) : DefaultSubscriber<List<PhoneContact>>() {

  override fun onStart() {
    request(1)
  }

  override fun onNext(contactList: List<PhoneContact>?) {
    handleBatch(contactList)
  }

  override fun onError(t: Throwable?) {
    t?.printStackTrace()
    // Any status other than SYNCING lets syncContacts start a new run.
    manager.syncStatus = ContactSyncStatus.SYNC_ERROR
    if (t != null) {
      manager.resultSubject?.onError(t)
      manager.resultSubject?.onComplete()
    }
    TaskRunner.runInBackground(SyncFailureLogger(t, manager)::invoke)
  }

  override fun onComplete() {
    isCompletedRef.element = true
  }

  fun requestNext(count: Long) {
    request(count)
  }

  private fun handleBatch(contactList: List<PhoneContact>?) {
    contactList?.let {
      // An empty page marks the run complete, so its handler finishes the run rather than
      // requesting more.
      if (contactList.isEmpty()) isCompletedRef.element = true

      manager.syncWithServer(contactList)
        .subscribe(
          SyncProgressHandler(
            dream11ContactCount = countRef,
            currentCount = dream11Ref,
            manager = manager,
            isCompleted = isCompletedRef,
            event = event,
            observer = this,
            startTime = startTime
          )
        ) { t ->
          ProgressSender.send(
            BridgeEvent("CONTACT_SYNC_ERROR"),
            EventPayload.Params.Map(
              WritableNativeMap().apply {
                if (t is ErrorModel) {
                  putString("message", t.error.message)
                  putString("code", t.error.code)
                } else {
                  putString("message", t.message)
                }
              })
          )
          onError(t)
        }
    }
  }
}
