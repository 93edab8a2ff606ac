/*
 * Builds a download request for a URL, names its notification and places the file in the app's
 * external files directory. The request goes to the system download manager, and the id the
 * manager assigns is returned. Instances come only from getInstance, which keeps the application
 * context rather than the caller's.
 */
package common

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.garmeza.feature.downloader.FileType

/** Downloads a file through Android's download manager, with a notification titled as given. */
class FileDownloadManager private constructor(private val context: Context) {

    /** Enqueues the download into the app's external files under dirType; returns its id. */
    fun download(url: String, dirType: String, fileName: String, type: FileType, title: String): Long {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, dirType, fileName)
        // Only install files get the APK MIME type; every other file type sets no MIME type here.
        if (type == FileType.INSTALL) {
            request.setMimeType(ApkInstaller.APK_MIME_TYPE)
        }
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return manager.enqueue(request)
    }

    companion object {
        /**
         * Each call makes a new instance, so callers share no state through it.
         */
        @JvmStatic
        fun getInstance(context: Context): FileDownloadManager = FileDownloadManager(context.applicationContext)
    }
}
