/*
 * Starts the chat assistant and passes it data from native code. initialize builds InitSettings
 * from the shared noHeader flag and the style singleton, then hands them to SignupTracker.launch.
 * It sets isInitialized only when no exception escapes. openChatbotFromActivity initializes lazily
 * when the config is enabled, then stores an auth payload and records a signup event. openChatbot
 * instead sends an OPEN_CHATBOT map event to the React layer, prepare only prefetches data, and
 * every public entry point except openChatbot catches and prints its exceptions.
 */
package o

import android.app.Activity
import android.content.Context
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

object ChatbotLauncher {


    /**
     * Built on the first read of config, so a ChatbotConfig is created only when
     * openChatbotFromActivity finds the launcher not yet initialized.
     */
    private val lazyConfig: Lazy<ChatbotConfig> = lazy { ChatbotConfig() }

    private val config by lazyConfig

    private var isInitialized = false

    /**
     * Read by initialize; set from the noHeader entry of openChatbotFromActivity's data just
     * before a lazy initialize, otherwise false.
     */
    private var noHeader = false

    @JvmStatic
    fun initialize(applicationContext: Context) {
        try {
            with(InitSettings()) {
                setNoHeader(noHeader)
                setInitFlag(true)
                setStyle(ChatbotStyle.getInstance().getStyle())
                setCustomCss("https://assets.example/override-preprod.css")
                setLaunchFlag(true)
                SignupTracker.launch(applicationContext, this)
            }
            // Reached only if launch did not throw; on an exception the flag stays false, so a
            // later openChatbotFromActivity tries to initialize again.
            isInitialized = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun openChatbot(data: HashMap<String, Serializable>?) {
        val launchMessage = getString(data, "launchMessage")
        val source = getString(data, AppConstants.HAPTIK_SDK_SOURCE_KEY)
        val roundId = getString(data, "roundId")
        val tourId = getString(data, "tourId")
        val contestId = getString(data, "contestId")
        val customData = WritableNativeMap()

        // Only non-empty ids are copied into customData, so the React side receives just the keys
        // that carry a value.
        if (roundId.isNotEmpty()) {
            customData.putString("roundId", roundId)
        }

        if (tourId.isNotEmpty()) {
            customData.putString("tourId", tourId)
        }

        if (contestId.isNotEmpty()) {
            customData.putString("contestId", contestId)
        }

        // customData is nested under its own key beside launchMessage and the source, e.g. data
        // holding only roundId r1 sends customData {roundId: r1}.
        val reactContext = DreamApplication.getInstance().getReactContext()
        val newInstance = WritableNativeMap()
        newInstance.putString("launchMessage", launchMessage)
        newInstance.putString(AppConstants.HAPTIK_SDK_SOURCE_KEY, source)
        newInstance.putMap("customData", customData)

        ReactEventEmitter.send(reactContext, "OPEN_CHATBOT", ReactEvents.Payload.MapPayload(newInstance))
    }

    @JvmStatic
    fun openChatbotFromActivity(activity: Activity, launchMessage: String?, data: HashMap<String, Serializable>?, additionalValues: HashMap<String, String>?) {
        try {
            // Initialization is tried only while not yet initialized and only when the config is
            // enabled; when it is disabled, the auth data below is still set and tracked.
            if (!isInitialized) {
                if (config.isEnabled()) {
                    noHeader = getBoolean(data, "noHeader", false)
                    initialize(activity.applicationContext)
                }
            }

            val authId = getString(data, "authID")
            val authCode = getString(data, "authCode")
            val username = getString(data, "username")
            val signupType = getString(data, "signupType")

            try {
                SignupTracker.setSignupData(buildAuthPayload(authId, authCode, username, signupType, additionalValues))
                trackAuthEvent(launchMessage ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun prepare(context: Context) {
        try {
            SignupTracker.prefetchData(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies each additionalValues entry into a JSONObject used as customData; a null map gives an
     * empty object, and a JSONException leaves customData unset while the other four fields stay
     * set.
     */
    private fun buildAuthPayload(authId: String?, authCode: String?, username: String?, signupType: String?, additionalValues: HashMap<String, String>?): AuthPayload {
        return AuthPayload().apply {
            setAuthCode(authCode)
            setAuthId(authId)
            setUsername(username)
            setSignupType(signupType)
            try {
                val data = JSONObject()
                if (additionalValues != null) {
                    additionalValues.forEach { data.put(it.key, it.value) }
                }

                setCustomData(data)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A blank message becomes the reply text Welcome; createNewAccount is true for a blank message
     * or Welcome in any casing, e.g. welcome gives reply welcome and true, Hi gives Hi and false.
     */
    private fun trackAuthEvent(launchMessage: String) {
        val quickReplyText = launchMessage.takeUnless { it.isBlank() } ?: "Welcome"
        val createNewAccount = (launchMessage.isBlank() || launchMessage.equals("Welcome", true))
        SignupTracker.trackSignup(quickReplyText, createNewAccount)
    }
}
