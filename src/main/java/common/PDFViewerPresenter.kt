/*
 * startDownload enqueues a request, records its id under the URL and emits in-progress;
 * updateProgress then matches the system's finished-download report to that id, keeps the file on
 * success or forgets the URL otherwise, and emits the outcome. Status goes through a
 * PublishSubject, so observers see only later events.
 */
package common

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.BasePresenter
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.pdfviewer.PDFStatus
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File

/**
 * Downloads the PDF viewer's document with the system DownloadManager into the app's own
 * downloads folder, keeps one DownloadProgress per URL and reports how each download ended.
 */
class PDFViewerPresenter(private val context: Context) : BasePresenter<Any>() {

    /**
     * Keyed by URL; starting the same URL again replaces the entry, so the earlier download's id
     * no longer matches.
     */
    private val downloads = HashMap<String, DownloadProgress>()
    private val status = PublishSubject.create<PDFStatus>()
    /**
     * Used as notification title, share subject and chooser title, and added to tracked events
     * when set.
     */
    private var fileName: String? = null

    override fun initializeVM(): Any = Any()

    /** Writing into the app's own external folder needs no permission from Android 10 on. */
    fun hasStoragePermissions(): Observable<Boolean> = Observable.just(
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    )

    fun getDownloadProgress(url: String): DownloadProgress? = downloads[url]

    fun getDownloadResult(url: String): DownloadProgress? = downloads[url]

    fun getStatus(): Observable<PDFStatus>? = status

    fun setFileName(name: String?) {
        fileName = name
    }

    fun startDownload(url: String) {
        val uri = Uri.parse(url)
        // The title falls back to the URL's last path segment, and the saved file is named after
        // that segment rather than fileName.
        val request = DownloadManager.Request(uri)
            .setTitle(fileName ?: uri.lastPathSegment)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment)
        val id = downloadManager().enqueue(request)
        // Recorded so updateProgress can match the system's completion report against this id.
        downloads[url] = DownloadProgress(id)
        status.onNext(PDFStatus.DOWNLOAD_IN_PROGRESS)
    }

    /** Called for each finished download the system reports; only the download of url counts. */
    fun updateProgress(url: String, downloadId: Long) {
        val progress = downloads[url]
        // Reports for other ids or never-started URLs are ignored: a completion for id 7 when this
        // URL holds 9 does nothing.
        if (progress == null || progress.downloadId != downloadId) return
        downloadManager().query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
            if (cursor.moveToFirst() &&
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
            ) {
                val localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                // The entry is kept with its file so getDownloadResult can return it afterwards.
                progress.filePath = File(Uri.parse(localUri).path!!)
                status.onNext(PDFStatus.DOWNLOAD_SUCCESS)
            } else {
                // A missing row or any status other than successful drops the entry and reports
                // failure.
                downloads.remove(url)
                status.onNext(PDFStatus.DOWNLOAD_FAILED)
            }
        }
    }

    fun showError(message: String) {
        postError(message)
    }

    fun share(url: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, fileName)
            .putExtra(Intent.EXTRA_TEXT, url)
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an Activity,
        // such as the one KoinProvider passes.
        context.startActivity(Intent.createChooser(send, fileName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun trackEvent(action: String) {
        val event = NewEvents("PdfViewerAction", EventCategory.UNSPECIFIED)
        event.addProperty("action", action)
        fileName?.let { event.addProperty("fileName", it) }
        ServiceFactory.getInstance().getCoreServices().analyticsTracker.track(event)
    }

    private fun downloadManager(): DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}
