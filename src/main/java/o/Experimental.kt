/*
 * Sends user identity and analytics events from the ActionBar tracking hooks to IxtelinSDK.
 * initialize starts the SDK with a key from xorDecode. onUserStateChanged passes to runBlockAsync
 * a block that calls invokeUserState. Both invokeUserState and logEvent convert properties into a
 * Bundle with BundleUtils, then into a JSONObject with one JSONObject.wrap per value, and put that
 * into Attributes. Screen names, auth responses and event values are ignored, and valueSource and
 * getEventValue return null.
 */
package o

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.media.AudioTrack
import android.view.ViewConfiguration
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import com.ixtelin.androidsdk.core.IxtelinSDK
import com.ixtelin.androidsdk.core.Attributes
import org.json.JSONObject

class Experimental(application: Application, uiListener: UiListener, device: BinderThread) :
        ActionBar(application, uiListener,
                device) {
    companion object{
        private const val STRING_KEY = 9036840182922711210L
        private const val USER_STRING_KEY = 9071674479370500326L

        // XOR-decodes each character with its index times the given key and STRING_KEY
        private fun xorDecode(key: Int, chars: CharArray): String {
            // The lock guards the shared State fields key and index, which this loop uses as its
            // counter, so two decodes running at once cannot move each other's position.
            synchronized(FingerprintManagerCompat.State.lock) {
                FingerprintManagerCompat.State.key = key
                val decoded = CharArray(chars.size)
                FingerprintManagerCompat.State.index = 0
                while (FingerprintManagerCompat.State.index < chars.size) {
                    val index = FingerprintManagerCompat.State.index
                    // The char code is XORed with index*key as an Int, then widened to Long and
                    // XORed with STRING_KEY; toInt then toChar keep only the low 16 bits.
                    decoded[index] = ((chars[index].code xor index * FingerprintManagerCompat.State.key).toLong()
                            xor STRING_KEY).toInt().toChar()
                    FingerprintManagerCompat.State.index++
                }
                return String(decoded)
            }
        }

        // Expands the input, then XOR-decodes everything after the first four characters,
        // mixing in one of those four characters and the running offset times USER_STRING_KEY
        private fun blockXorDecode(seed: Int, chars: CharArray): String {
            // position and offset are shared static fields used as the loop state, so the whole
            // decode runs under FingerprintManagerCompat.lock.
            synchronized(FingerprintManagerCompat.lock) {
                // The first four characters of the expanded array are never rewritten; they only
                // feed the XOR below.
                val decoded = FingerprintManagerCompat.expand(USER_STRING_KEY, chars, seed)
                FingerprintManagerCompat.position = 4
                while (FingerprintManagerCompat.position < decoded.size) {
                    val position = FingerprintManagerCompat.position
                    FingerprintManagerCompat.offset = position - 4
                    // position % 4 cycles through that prefix: position 4 uses char 0, 5 uses char
                    // 1, 7 uses char 3, and 8 uses char 0 again, while offset is 0 at position 4
                    // and grows by one per step.
                    decoded[position] = ((decoded[position].code xor decoded[position % 4].code).toLong()
                            xor FingerprintManagerCompat.offset * USER_STRING_KEY).toInt().toChar()
                    FingerprintManagerCompat.position++
                }
                // Drops the four prefix characters, so the result has decoded.size - 4 characters.
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }

    /**
     * Key under which the decoded platform value is added to the user properties.
     */
    private val platform = "platform"
    /**
     * Holds the last user id as a string; it is set at the start of invokeUserState and then sent
     * as the SDK user identifier.
     */
    private var label = ""

    override fun onUserStateChanged(userState: UserState) {
        runBlockAsync {
            this@Experimental.invokeUserState(userState) }
    }

    private fun invokeUserState(userState: UserState) {
        label = userState.userId().toString()

        // When toBundle returns null, no properties and no platform entry are added, but the empty
        // Attributes and the identifier are still sent below.
        val bundle = BundleUtils.toBundle(userState.properties(), Bundle())
        val sendPropertyMap = JSONObject()
        val ixtelinAttributes = Attributes()
        // Add the platform key separately
        bundle?.let { bundle ->
            for (key in bundle.keySet()) {
                // JSONObject.wrap turns collections, arrays and maps into JSON types and returns
                // null for values it cannot wrap; org.json's put with a null value removes the key
                // instead of storing it.
                sendPropertyMap.put(key, JSONObject.wrap(bundle.get(key)))
            }
            // The seed passed to blockXorDecode follows the sign of getMinVolume(): 1 if positive,
            // 0 if zero, and -1 otherwise, NaN included. Because this entry is put after the loop,
            // it replaces any bundle key that is also named platform.
            val minVolume = AudioTrack.getMinVolume()
            sendPropertyMap.put(platform, blockXorDecode(
                    if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
                    charArrayOf()).intern())
        }

        // The custom attributes are sent before the identifier. label was already set from this
        // userState, so the identifier matches these attributes.
        ixtelinAttributes.putAttributes(sendPropertyMap)
        IxtelinSDK.setUserCustomInfo(ixtelinAttributes)

        IxtelinSDK.setUserIdentifier(label)
    }

    override fun initialize() {
        try {
            // The seed is getMaximumFlingVelocity() shifted right by 16 bits, plus 4079. intern
            // returns the canonical String instance.
            IxtelinSDK.initialize(xorDecode((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4079,
                    charArrayOf()).intern(), hostApplication as Context)
        } catch (t: Throwable){
            ErrorLogger.logError(t)
        }
    }

    override fun <T> valueSource(): ValueSource<T>? {
        return null
    }

    override fun trackScreen(screenName: String) {
        // Screen names are not sent to Ixtelin
    }

    override fun getEventValue(keys: AppConstants.EventKeys): Any? {
        return null
    }

    /**
     * Returns true on every path, whether the event was sent or an exception was caught. Each of
     * the three stages catches its own Exception, logs only its message and returns at once.
     */
    override fun logEvent(event: NewEvents): Boolean {
        val sendPropertyMap: JSONObject
        val ixtelinAttributes: Attributes
        val bundle: Bundle?
        try {
            bundle = BundleUtils.toBundle(event.propertiesMap, Bundle())
            sendPropertyMap = JSONObject()
            ixtelinAttributes = Attributes()
        }catch (e:Exception){
            ErrorLogger.logMessage(e.message)
            return true
        }
        // A null bundle skips the copy, and the event is still logged with empty attributes.
        bundle?.let { bundle ->
            try {
                for (key in bundle.keySet()) {
                    sendPropertyMap.put(key, JSONObject.wrap(bundle[key]))
                }
            }
            catch (e:Exception){
                ErrorLogger.logMessage(e.message)
                return true
            }
        }
        try {
            ixtelinAttributes.putAttributes(sendPropertyMap)
            IxtelinSDK.logClientEvent(
                    event.eventName,
                    ixtelinAttributes
            )
        }
        catch (e:Exception){
            ErrorLogger.logMessage(e.message)
            return true
        }

        return true
    }

    override fun onAuthResponse(authResponse: AuthResponse) {
        // Nothing is sent to Ixtelin for auth responses
    }

    override fun setEventValue(key: AppConstants.EventKeys, value: Any) {
        // Event values are not stored by this tracker
    }


}
