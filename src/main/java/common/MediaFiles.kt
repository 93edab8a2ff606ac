/*
 * Extension helpers for media flows: the running React context and its events, copying a picked
 * file into the cache, MIME lookup, and URI access around a capture intent.
 */
package common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import com.facebook.react.bridge.ReactContext
import shared.FileUriUtils
import java.io.File

/** The app's running React context (null while React has none). */
val Context.reactContext: ReactContext?
  get() = ReactContextProvider.getReactContext(this)

/** Sends the event to JavaScript through this context; dropped while React has no instance. */
fun ReactContext?.emit(eventName: String, params: EventPayload.Content) {
  ReactEventEmitter.emit(this, eventName, params)
}

/**
 * Copies the file or content URI at path into the cache directory under its own name and returns
 * the copy's path.
 */
fun Context.copyToCache(path: String): String {
  val uri = FileUriUtils.getUriPath(path)
  // The copy takes the source's last path name, so same-named sources overwrite one copy; with no
  // URI path the given string's name is used.
  val target = File(cacheDir, File(uri.path ?: path).name)
  // A null stream becomes IllegalArgumentException; errors thrown by openInputStream itself pass
  // through.
  val input = contentResolver.openInputStream(uri) ?: throw IllegalArgumentException("unreadable: $path")
  // use closes both streams even when the copy fails midway.
  input.use { source -> target.outputStream().use { source.copyTo(it) } }
  return target.absolutePath
}

/** The MIME type of the path's extension, or null when it is unknown. */
fun String.getMimeType(): String? = FileUriUtils.getMimeType(this)

/** Lets the capture intent write to uri, and gives every app that can handle it write access. */
fun grantUriPermissions(activity: Activity, intent: Intent, uri: Uri) {
  intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
  intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
  // Every package that resolves the intent gets its own grant, so whichever one takes the capture
  // can write to uri.
  activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).forEach {
    activity.grantUriPermission(it.activityInfo.packageName, uri,
        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
  }
}

/** Takes back the access that grantUriPermissions gave. */
fun revokeUriPermissions(context: Context, uri: Uri) {
  context.revokeUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
}

/**
 * True only for a non-null collection with at least one element.
 */
fun <T> Collection<T>?.hasItems(): Boolean = !isNullOrEmpty()

/** An existing, readable file. */
fun File.isValidFile(): Boolean = exists() && isFile && canRead()
