/*
 * Maps any input to a service built from the held HttpInterface, and hosts UserLogger, which
 * records app events to an on-device log only when a stored preference enables it. Each event is
 * encrypted through the provider's device and appended as one line, on a background task, to a log
 * file in the app's private files folder. recordTag queues tags in memory until storeUserLogs
 * writes them out together with a snapshot of device details. createShareIntent offers the log
 * file to other apps through a FileProvider, and network traffic reaches the same log through an
 * OkHttp interceptor.
 */
package o

import android.content.Context
import android.content.Intent
import android.util.Pair
import android.widget.Toast
import androidx.core.content.FileProvider
import com.app.dream11.R
import com.app.dream11.core.service.HttpInterface
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IAppDataProvider
import okhttp3.logging.HttpLoggingInterceptor
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

class HttpServiceMapper constructor(val httpInterface: HttpInterface):Mappers.Mapper {


    /**
     * Ignores its input and always returns a service created from httpInterface.
     */
    @Throws(Exception::class)
    override fun apply(input: Any?):Any{
        return  ServiceFactory.createService(httpInterface)
    }
    object UserLogger {
        val context: Context = DreamApplication.getInstance().applicationContext
        /**
         * Lazy, but the userLogEnabled initializer below reads it, so the provider is fetched as
         * soon as the object initializes.
         */
        val dataProvider: IAppDataProvider by lazy {
            DataHolderFactory.getInstance().getProvider()
        }

        /**
         * Nothing removes entries, so every storeUserLogs call writes all tags recorded so far.
         */
        private val pendingLogs: ArrayList<Pair<String, String>> by lazy { arrayListOf<Pair<String, String>>() }

        // Read once, when the object is first used.
        private val userLogEnabled: Boolean =
            dataProvider?.getDevice()?.getLocalStore()?.getPreferences()?.getBoolean("is_user_logging_enabled_db", false) ?: false

        /**
         * The default time is the current epoch milliseconds as text, taken when logEvent is
         * called, not when the background write runs.
         */
        fun logEvent(message: String, time: String = System.currentTimeMillis().toString()) {
            logEventAt(message, time)
        }

        fun logEventAt(tag: String, time: String) {
            if (!userLogEnabled) return
            BackgroundTasks.runInBackground {
                try {
                    // For example, tag "Login" with time "123" becomes "D11UserLogs::Login,123"
                    // before encryption.
                    val log = "D11UserLogs::" + tag + "," + time
                    val encryptedLogData = dataProvider.getDevice().encrypt(log)


                    val folder = File(context.filesDir, "Dream11UserLog")

                    if (!folder.exists()) {
                        folder.mkdirs()
                    }
                    var folderPath = context.filesDir.absolutePath +"/Dream11UserLog"
                    var file = File(folderPath,"log.txt")
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    // Each call opens its own writer in append mode, so the file keeps every event
                    // written since it was created.
                    var fw = FileWriter(file, true)
                    var bw = BufferedWriter(fw)
                    bw.append(encryptedLogData)
                    bw.newLine()
                    bw.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun recordTag(tag: String) {
            if (!userLogEnabled) return
            pendingLogs.add(Pair(tag, System.currentTimeMillis().toString()))
        }

        fun storeUserLogs() {
            if (!userLogEnabled) return
            // Each tag is logged with its recording time inside the message, while the line's own
            // time field is the moment of this call.
            for (storeUserLog in pendingLogs) {
                val text = storeUserLog.first
                val time = storeUserLog.second
                logEvent("DreamApplication::storeUserLogs::" + "$text" + "second::" + "$time")
            }
            val deviceDetails = DeviceInfoProvider.getDevice(context)

            val appVersion= deviceDetails.getCachedValue()
            val deviceVersion=deviceDetails.getDeviceVersion()
            val osVersion=deviceDetails.getOsName()
            val isRoot= deviceDetails.rootState()
            val carrierName= deviceDetails.getCarrierName()
            val manufacturer= deviceDetails.getManufacturer()
            val model= deviceDetails.getModel()
            val operator= deviceDetails.getOperatorName()
            val isDataSaveEnabled= deviceDetails.getDataSaverMode()
            val isPowerSaverMode= deviceDetails.isPowerSaveMode()
            // getBandwidth and getWifiStrength are each called twice; element 0 is read as
            // download speed or Wi-Fi speed, element 1 as upload speed or level.
            val downloadSpeed= deviceDetails.getBandwidth()[0]
            val upLoadSpeed= deviceDetails.getBandwidth()[1]
            val networkSpeedWifi= deviceDetails.getWifiStrength()[0]
            val level= deviceDetails.getWifiStrength()[1]
            val isConnectedToWiFi= deviceDetails.isConnectedWifi()

             // Values and the labels after them are concatenated with no separator between them.
             logEvent("DreamApplication::DeviceDetails::" + "AppVersionName::" + "$appVersion" + "DeviceVersion::" + "$deviceVersion" +"OS::" + "$osVersion" + "IsRooted::" + "$isRoot"+"carrierName::"+ "$carrierName" + "manufacturer::"+ "$manufacturer" + "model::"+ "$model" + "operatorName::"+ "$operator" + "DataSaverMode::"+ "$isDataSaveEnabled" + "PowerSaveMode::"+"$isPowerSaverMode"+ "::Downspeed::"+ "$downloadSpeed" + "UpSpeed::"+ "$upLoadSpeed" + "NetworkSpeedWifi::"+ "$networkSpeedWifi" + "level::"+ "$level"+ "isConnectedWifi::"+ isConnectedToWiFi)

        }


        fun createShareIntent(): Intent? {
            try {
                // A disabled flag and a missing log file both show the same error toast and return
                // null.
                if (!userLogEnabled) {
                    Toast.makeText(context, R.string.error_log_disabled, Toast.LENGTH_SHORT).show()
                    return null
                }
                val context = context

                val folderPath = context.filesDir.absolutePath +"/Dream11UserLog"
                var file = File(folderPath,"log.txt")
                if (!file.exists()) {
                    Toast.makeText(context, R.string.error_log_disabled, Toast.LENGTH_SHORT).show()
                    return null
                }
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"

                // If the authority matches no provider path for this file, getUriForFile throws
                // and the catch below shows share_error.
                val uri = FileProvider.getUriForFile(context, "com.app.dream11Pro.provider", file)
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
                // Without this grant the receiving app could not read the content URI.
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                return Intent.createChooser(sharingIntent, null)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, R.string.share_error, Toast.LENGTH_SHORT).show()
            }
            return null
        }

        fun createLoggingInterceptor(source: String): HttpLoggingInterceptor {
            val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
                logNetwork(source, message)
            })
            // BODY level sends the headers and bodies of every request and response to logNetwork,
            // one message per logged line.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            return interceptor
        }

        private fun logNetwork(source: String, message: String) {
            // Each interceptor message becomes its own encrypted log line, prefixed with the
            // source.
            logEvent("Network::$source::okhttp::$message")
        }
    }
}
