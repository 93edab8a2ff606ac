/*
 * Holds a batch of EventBody records compared by array content, plus a helper that queues a file
 * download into the public Downloads directory through DownloadManager and a request holder with a
 * labelled toString.
 */
package o

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import com.garmeza.analytics.network.EventBody
import com.garmeza.feature.downloader.FileType

data class State(
    @field:of(`$values` = "batch")
    private val events: Array<EventBody> = arrayOf()
) {

    /**
     * Overridden because generated data-class equality compares arrays by reference; contentEquals
     * makes two States with element-wise equal events equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as State

        if (!events.contentEquals(other.events)) return false

        return true
    }

    /**
     * Content hash keeps hashCode consistent with the content-based equals.
     */
    override fun hashCode(): Int {
        return events.contentHashCode()
    }

    override fun toString(): String {
        return "EventBatch(events=${events.contentToString()})"
    }

    object Chain {
        @JvmStatic
        fun downloadFile(context: Context, fileName: String, url: String) {
            // fileName serves both as the path under Downloads and as the notification title.
            val destination = fileName

            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            val downloadUri = Uri.parse(url)

            // The Request constructor throws for URIs that are not http or https, so in that case
            // the toast below is never shown.
            downloadManager.enqueue(
                DownloadManager.Request(downloadUri)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        destination
                    )
                    .setTitle(fileName)
            )

            // Shown once the download is queued, not when it finishes; completion is reported by
            // the notification, which stays visible afterwards.
            Toast.makeText(
                context,
                "Download Started. Please check notification tray for progress...",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    interface Direction {
        fun perform()
    }

    data class Constraint(
        val context: Context,
        val url: String,
        val folderName: String,
        val fileName: String,
        val fileType: FileType,
        val isCancellable: Boolean,
        val message: String?
    ) {
        /**
         * Context is printed through its own toString.
         */
        override fun toString(): String {
            return "DownloadRequest(context=$context, url=$url, folderName=$folderName, fileName=$fileName, fileType=$fileType, isCancellable=$isCancellable, message=$message)"
        }
    }
}
