/*
 * Receives a download's state changes. Kotlin callers may leave out message, which then defaults
 * to null; Java callers must pass it.
 */
package o

import com.garmeza.feature.downloader.DownloadState

/**
 * Told how a download goes; message carries the progress or the error. continueUpdate is called
 * when the user cancels the progress dialog, so the app goes on without the download.
 */
interface DownloadListener {
    fun onStateChanged(state: DownloadState, message: String? = null)

    fun continueUpdate()
}
