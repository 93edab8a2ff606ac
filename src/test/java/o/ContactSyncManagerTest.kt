/*
 * Runs a contact sync end to end under Robolectric. A stub content provider answers contact
 * queries, and a MockWebServer answers the social service's GraphQL calls because a system
 * property points the endpoint at it. The manager comes from the chat injector component; it reads
 * the contacts, posts their numbers and stores the result. The tests poll for that result by
 * draining the main looper until isSynced turns true or ten seconds pass. After each test, a
 * logout pool message clears the stored sync so the next test starts unsynced.
 */
package o

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import com.app.dream11.core.service.SocialApi
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.react.ShadowNativeMaps
import com.app.dream11.react.ShadowReactBridge
import common.ChatInjector
import common.PoolMessage
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** Find friends from the phone's contacts (D8): the contact sync that the chat list asks reads the phone book and marks those the social service knows. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactBridge::class, ShadowNativeMaps.Readable::class, ShadowNativeMaps.Writable::class, ShadowNativeMaps.WritableArray::class],
    instrumentedPackages = ["com.facebook.react.bridge"])
class ContactSyncManagerTest {
    /**
     * JUnit creates a new instance for each test, so each test starts and shuts down its own
     * server.
     */
    private val server = MockWebServer()

    /** The phone book: two made-up contacts with a number each. */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                addRow(arrayOf("Asha", "+91 98765 43210", null))
                addRow(arrayOf("Vikram", "099887 76655", null))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @After
    fun stopServer() {
        // Clearing the property keeps a later test from reaching a server that is already shut
        // down.
        System.clearProperty(SocialApi.ENDPOINT_SETTING)
        server.shutdown()
    }

    /** The device's preferences outlive a test, so each test ends with the logout that forgets the sync. */
    @After
    fun logOut() {
        val manager = ChatInjector.getComponent().getContactSyncFeature() as ContactSyncManager
        // The logout arrives as a pool message, and the loop below waits for isSynced to turn
        // false.
        manager.onMessage(object : PoolMessage { override val notifyType = NotifyType.LOG_OUT })
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeping in 10 ms steps caps the wait at ten seconds, and a sync that never clears does
        // not fail the test here.
        while (manager.isSynced() && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    @Test
    fun syncMarksTheContactsThatTheSocialServiceKnows() {
        // Registering the provider under the contacts authority routes the manager's contacts
        // queries to PhoneBook.
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The response matches only the first contact's number. That contact should therefore be
        // stored as known, and the other contact as not known.
        server.enqueue(MockResponse().setBody(
            """{"data":{"phoneBookSyncV1":{"__typename":"SearchUsers","edges":[{"__typename":"SearchUser","id":42,""" +
                """"isCurrentUser":false,"mobileNumber":"+919876543210","teamName":"AshaXI","userGuid":"guid-42",""" +
                """"myConnectionStatus":"FOLLOW","userFullName":"Asha K","artwork":[{"__typename":"Artwork","src":"https://img/a.png"}]}]}}}"""
        ))
        server.start()
        // The server is started and its URL set before the manager is fetched and the sync runs.
        System.setProperty(SocialApi.ENDPOINT_SETTING, server.url("/graphql").toString())
        val manager = ChatInjector.getComponent().getContactSyncFeature() as ContactSyncManager
        assertEquals(false, manager.isSynced())

        manager.syncContacts(NewEvents("PhonebookSynced", EventCategory.`$UNKNOWN`))

        // takeRequest returns null if no request arrives within ten seconds, and the !! then fails
        // the test.
        val sent = server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
        // Numbers are sent as ten digits: "+91 98765 43210" loses its country code and spaces, and
        // "099887 76655" loses its leading zero and its space.
        assertTrue(sent, sent.contains("\"9876543210\"") && sent.contains("\"9988776655\""))
        val deadline = System.currentTimeMillis() + 10_000
        while (!manager.isSynced() && System.currentTimeMillis() < deadline) {
            // Idling the main looper lets any work posted to it run while the test thread waits.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, manager.isSynced())
        val stored = manager.fetchContacts().blockingFirst()
        // Only the contact whose number the server returned lands in the known list; the other
        // goes to the second list.
        assertEquals(listOf("Asha"), stored.dream11Contacts.map { it.name })
        assertEquals(listOf("Vikram"), stored.nonDream11.map { it.name })
        assertEquals("guid-42", stored.dream11Contacts.single().userGuid)
        assertEquals("FOLLOW", stored.dream11Contacts.single().myConnectionStatus)
    }

    @Test
    fun syncFinishesWhenTheSocialServiceSendsNoMatches() {
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // A null phoneBookSyncV1 means there are no matches, and the sync must still end in the
        // synced state.
        server.enqueue(MockResponse().setBody("""{"data":{"phoneBookSyncV1":null}}"""))
        server.start()
        System.setProperty(SocialApi.ENDPOINT_SETTING, server.url("/graphql").toString())
        val manager = ChatInjector.getComponent().getContactSyncFeature() as ContactSyncManager

        manager.syncContacts(NewEvents("PhonebookSynced", EventCategory.`$UNKNOWN`))

        val deadline = System.currentTimeMillis() + 10_000
        while (!manager.isSynced() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, manager.isSynced())
    }
}
