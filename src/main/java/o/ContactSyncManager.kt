/*
 * Runs the phonebook sync and answers contact queries from the local contact database.
 * syncContacts opens a fresh ReplaySubject and starts a paged read of device contacts.
 * syncWithServer sends each page's numbers to the V1 or V2 phonebook mutation, merges the reply
 * into ContactItems, stores them and emits the stored rows. SyncObserver and SyncProgressHandler
 * share syncStatus, the result subject and the synced preference with this class. Pool messages
 * update connection status or reset everything on logout.
 */
package o

import app.ConnectionStatusMessage as SocialMessage
import com.app.dream11.core.service.SocialApi
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import com.app.dream11.social.contactsync.db.ContactDatabase
import com.app.dream11.social.contactsync.features.ContactSyncStatus
import common.MessagePool
import common.PoolMessage
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import shared.ServiceProvider

class ContactSyncManager @Inject constructor(
  provider: ServiceProvider,
  dataProvider: IAppDataProvider,
  messagePool: MessagePool<PoolMessage>
) : AnalyticsFeature(dataProvider, provider),
  MessagePool.Subscriber<PoolMessage>, ContactSyncFeature {

  /**
   * Replaced by each syncContacts run. SyncObserver and SyncProgressHandler push progress, the
   * final total and errors into it, and being a ReplaySubject it gives late subscribers every item
   * of the run.
   */
  internal var resultSubject: ReplaySubject<ContactSyncResult>? = null
  private var disposable: Disposable? = null
  /**
   * Set to SYNCING as soon as a run starts, which is what keeps a second run from starting.
   */
  internal var syncStatus: ContactSyncStatus = ContactSyncStatus.WAITING_FOR_SYNC

  init {
    messagePool.subscribe(NotifyType.UPDATE_FOLLOW_STATUS, this)
    messagePool.subscribe(NotifyType.LOG_OUT, this)
  }

  override fun onMessage(message: PoolMessage) = onPoolMessage(message)

  /**
   * Set by markSynced when a run completes, and cleared at the start of each run and on logout;
   * false if never written.
   */
  override fun isSynced(): Boolean {
    return database.preferences.getBoolean(PREF_IS_SYNCED, false)
  }

  internal fun markSynced() {
    database.preferences.putBoolean(PREF_IS_SYNCED, true)
  }

  private fun markUnsynced() {
    database.preferences.putBoolean(PREF_IS_SYNCED, false)
  }

  /**
   * Ignored while SYNCING; otherwise a new subject replaces the old one, so subscribers of an
   * earlier run get nothing from this run.
   */
  fun syncContacts(event: NewEvents) {
    if (!isSyncing()) {
      resultSubject = ReplaySubject.create()
      startSync(event)
    }
  }

  fun isSyncing(): Boolean {
    return syncStatus == ContactSyncStatus.SYNCING
  }

  private fun getContactDao(): ContactDao = ContactDatabase.db.contactDao()

  /**
   * Reads every stored contact on the io scheduler and splits it with ContactPartitioner, so the
   * result's totalCount is 0.
   */
  fun fetchContacts(): Observable<ContactSyncResult> =
    Observable.fromCallable { getContactDao().getAll() }
      .subscribeOn(Schedulers.io())
      .map(ContactPartitioner)

  private fun clearContacts() {
    getContactDao().deleteAll()
  }

  private fun startSync(events: NewEvents) {
    if (isSyncing()) return

    disposable?.dispose()
    // Set before subscribing, so a syncContacts call made before doOnSubscribe runs already sees
    // SYNCING.
    syncStatus = ContactSyncStatus.SYNCING

    // isCompleted turns true when the contact source completes or an empty page arrives.
    // SyncProgressHandler checks it after each server batch to choose between requesting another
    // page and finishing the run. Both counters start at 0 and accumulate across pages.
    val isCompleted = Ref.BooleanRef()
    val currentCount = Ref.IntRef()
    val dream11ContactCount = Ref.IntRef()
    val pageSize = getPageSize()
    val startTime = Date().time

    // The phonebook is read page by page; the observer requests the next page once a page is synced
    platformServices.readContacts(pageSize)
      .doOnSubscribe {
        syncStatus = ContactSyncStatus.SYNCING
        // Old rows and the synced flag are cleared before the first page, so earlier runs'
        // contacts don't mix with this run's inserts.
        markUnsynced()
        clearContacts()
      }
      .doOnComplete { isCompleted.element = true }
      .subscribeOn(Schedulers.computation())
      .subscribe(SyncObserver(isCompleted, this, dream11ContactCount, currentCount, events, startTime))
  }

  private fun onPoolMessage(message: PoolMessage) {
    val type = message.notifyType
    when (type) {
      NotifyType.UPDATE_FOLLOW_STATUS ->
        if (message is SocialMessage) {
          // Work moves to the io scheduler so database writes stay off the thread that delivers
          // pool messages.
          Schedulers.io().scheduleDirect { handleSocialMessage(message) }
        }
      NotifyType.LOG_OUT -> Schedulers.io().scheduleDirect { resetSync() }
      else -> {}
    }
  }

  /**
   * Returning to WAITING_FOR_SYNC lets the next syncContacts call start a run.
   */
  private fun resetSync() {
    markUnsynced()
    clearContacts()
    syncStatus = ContactSyncStatus.WAITING_FOR_SYNC
  }

  private fun handleSocialMessage(message: SocialMessage) {
    val connectionStatus =
      SocialHelper.getLabel(message.data.socialConnectionStatus)
    trackSocialConnection(connectionStatus, message.data.userGuid)
  }

  fun searchContacts(searchQuery: String): List<ContactItem> =
    getContactDao().searchContacts(searchQuery)

  fun findContacts(searchQuery: String): List<ContactItem> =
    getContactDao().searchRegisteredContacts(searchQuery)

  fun queryContacts(searchQuery: String): List<ContactItem> =
    getContactDao().searchUnregisteredContacts(searchQuery)

  /**
   * Device contact count when contacts can be read, else 0; reported as totalCount in progress
   * events.
   */
  fun getSyncPageSize(): Int = if (platformServices.canReadContacts()) {
    platformServices.getContactCount()
  } else 0

  fun getPageSize(): Long {
    return serviceProvider.config.getLong("phonebook_sync_page_size")
  }

  /**
   * An empty page skips the server and emits an empty list.
   */
  internal fun syncWithServer(list: List<PhoneContact>): Flowable<List<ContactItem>> {
    if (list.isEmpty()) {
      return Flowable.just(emptyList())
    }
    // fromArray(list) emits the list itself as one item, so each page makes one request and one
    // insert; the V2 flag is read per page.
    return Observable.fromArray(list)
      .map(MobileNumberMapper)
      .flatMap { mobileNumbers ->
        if (serviceProvider.config.getBoolean("isPhonebookSyncV2Enabled")) {
          syncPhonebookV2(mobileNumbers, list)
        } else {
          syncPhonebookV1(mobileNumbers, list)
        }
      }
      .flatMap { contacts ->
        val ids = ContactDatabase.db.contactDao().insertAll(contacts)
        // Rows are read back by the returned ids: ids 41, 42, 43 load rows 41 through 43, one id
        // loads that row, none gives an empty list.
        Observable.just(
          when {
            ids.size >= 2 -> getContactDao().getByIdRange(ids.first(), ids.last())
            ids.size == 1 -> getContactDao().getById(ids.first())
            else -> emptyList()
          }
        )
      }
      .toFlowable(BackpressureStrategy.LATEST)
  }

  /**
   * The V2 reply is decrypted through the device provider; a null or empty result yields no
   * contacts for the page.
   */
  private fun syncPhonebookV2(
    mobileNumbers: List<String>,
    list: List<PhoneContact>
  ): Observable<List<ContactItem>> =
    SocialApi.syncPhoneBookV2(mobileNumbers).flatMap { response ->
      val result = dataProvider.device.decrypt(response.data?.phoneBookSyncV2)
      if (!result.isNullOrEmpty()) {
        Observable.just(parseContacts(JSONArray(result), list))
      } else {
        Observable.just(emptyList<ContactItem>())
      }
    }

  private fun syncPhonebookV1(
    mobileNumbers: List<String>,
    list: List<PhoneContact>
  ): Observable<List<ContactItem>> =
    SocialApi.syncPhoneBook(mobileNumbers).flatMap { response ->
      val contactList = response.data?.phoneBookSyncV1?.let { mapSyncedContacts(it, list) }
      // Emits an empty list when the response carries no V1 data.
      Observable.just<List<ContactItem>>(contactList ?: emptyList())
    }

  /**
   * Indexes backend objects by mobileNumber, with a later duplicate replacing an earlier one. It
   * then builds one ContactItem per phone contact in page order. Only exact number matches get
   * backend fields, and a missing field makes the org.json getters throw JSONException, failing
   * the page.
   */
  private fun parseContacts(array: JSONArray, list: List<PhoneContact>): List<ContactItem> {
    val result = HashMap<String, JSONObject>()
    for (i in 0 until array.length()) {
      val jsonObject = array[i] as JSONObject
      val key = jsonObject.getString("mobileNumber")
      result[key] = jsonObject
    }
    val contactList = ArrayList<ContactItem>()
    for (i in list.indices) {
      val contact = list[i]
      val backendContact = result[contact.mobileNumber]
      val item = ContactItem(0, contact.name, contact.mobileNumber, contact.photoUri)
      if (backendContact != null) {
        item.userGuid = backendContact.getString("userGuid")
        item.imageUrl = (backendContact.get("artwork") as JSONObject).getString("src")
        item.myConnectionStatus = backendContact.getString("myConnectionStatus")
        item.dream11Id = backendContact.getInt("id")
        item.teamName = backendContact.getString("teamName")
      }
      contactList.add(item)
    }
    return contactList
  }

  /**
   * V1 counterpart of parseContacts: null edges and edges without a number are skipped, and edge
   * numbers are normalized before being used as keys.
   */
  private fun mapSyncedContacts(
    syncResult: PhonebookSyncMutation.PhoneBookSyncV1,
    list: List<PhoneContact>
  ): List<ContactItem> {
    val edgesByNumber = HashMap<String, PhonebookSyncMutation.Edge>()
    for (edge in syncResult.edges) {
      if (edge != null) {
        val mobileNumber = edge.mobileNumber
        if (mobileNumber != null) {
          edgesByNumber[dataProvider.device.normalizeMobileNumber(mobileNumber)] = edge
        }
      }
    }
    val contactList = ArrayList<ContactItem>()
    for (contact in list) {
      val item = ContactItem(0, contact.name, contact.mobileNumber, contact.photoUri)
      val edge = edgesByNumber[contact.mobileNumber]
      if (edge != null) {
        item.teamName = edge.teamName
        item.dream11Id = edge.id
        item.userGuid = edge.userGuid
        item.setConnectionStatus(edge.myConnectionStatus)
        item.userFullName = edge.userFullName
        // Only the first artwork is used; an empty list leaves imageUrl null.
        val artwork = edge.artwork.firstOrNull()
        item.imageUrl = artwork?.src
      }
      contactList.add(item)
    }
    return contactList
  }

  /**
   * Called on the io scheduler for UPDATE_FOLLOW_STATUS messages.
   */
  fun trackSocialConnection(socialConnectionStatus: String, userGUid: String) {
    getContactDao().updateConnectionStatus(socialConnectionStatus, userGUid)
  }
}
