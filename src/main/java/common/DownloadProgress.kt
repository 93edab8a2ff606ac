package common

import java.io.File

/** One download of the PDF viewer: its DownloadManager id and, once it has finished, the file. */
data class DownloadProgress(val downloadId: Long, var filePath: File? = null)
