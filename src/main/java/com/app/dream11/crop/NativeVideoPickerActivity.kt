/*
 * Lets the user pick one video and reports it to React Native as a "NATIVE_PICKER_EVENT" map with
 * the file's path, name, MIME type and size. There is no crop step. On API 30 and above it opens
 * the system content chooser at once. Below that it opens the same chooser only after storage
 * write permission is granted, and otherwise sends a permission-missing event. onActivityResult
 * forwards the chosen URI to sendSuccessPath, and every event is followed by finish.
 */
package com.app.dream11.crop

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap
import io.reactivex.schedulers.Schedulers
import shared.FileUriUtils as MediaFileUtils
import common.ReactContextProvider
import common.BridgeEvent as ReactEventData
import common.ReactEventEmitter
import io.reactivex.Observable
import java.io.File

class NativeVideoPickerActivity : BaseActivity() {
  /**
   * Only this request code is handled. An OK result under any other code is ignored.
   */
  private val videoRequestCode = 0x21

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.hide()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val pickPhoto = Intent(Intent.ACTION_GET_CONTENT)
      pickPhoto.type = "video/*"
      startActivityForResult(Intent.createChooser(pickPhoto, "CHOOSE_VIDEO"), videoRequestCode)
    } else {
      try {
        // The permission result arrives on an io thread, so the chooser is started from that
        // thread.
        compositeDisposable.add(requestPermission().subscribeOn(
          Schedulers.io()
        ).observeOn(Schedulers.io()).subscribe {
          if (it == PermissionEnum.SUCCESS) {
            val pickPhoto = Intent(Intent.ACTION_GET_CONTENT)
            pickPhoto.type = "video/*"
            startActivityForResult(
              Intent.createChooser(pickPhoto, "CHOOSE_VIDEO"),
              videoRequestCode
            )
          } else sendError("NATIVE_PICKER_PERMISSION_MISSING")
        })
      } catch (e: Exception) {
        // Catches only exceptions thrown while setting up the subscription, not those raised
        // inside its callback.
        sendError("NATIVE_PICKER_EVENT_ERROR")
      }
    }
  }

  override fun shouldSetOrientation(): Boolean {
    return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
  }

  private fun requestPermission(): Observable<PermissionEnum> = ServiceFactory.getInstance().serviceProvider.platformService.getMediaService().requestStorageWritePermission()

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == RESULT_OK) {
      // An OK result with null data is ignored, and the activity stays open.
      if (data != null && (requestCode == videoRequestCode)) {
        val selectedVideoURI: Uri? = data.data
        sendSuccessPath(selectedVideoURI.toString())
      }
    } else {
      // Any result other than RESULT_OK, including the user backing out of the chooser, sends the
      // cancel event.
      sendError("NATIVE_PICKER_EVENT_CANCEL")
    }
  }

  private fun sendSuccessPath(uri: String?) {
    if (uri == null) {
      sendError("NATIVE_PICKER_EVENT_ERROR")
    } else {
      try {
        // resolveFileUri turns the chooser's URI string into a file URI string. The name, MIME
        // type and size below all derive from it.
        val filePath = MediaFileUtils.resolveFileUri(baseContext, uri)
        val reactContext = ReactContextProvider.getReactContext(this)
        val params = WritableNativeMap().apply {
          putString("event", "NATIVE_PICKER_EVENT_SUCCESS");
          putString("filePath", filePath)
          putString("fileName", File(filePath).name)
        }
        MediaFileUtils.getMimeType(filePath)?.let {
          params.putString("mime", it)
        }
        // The size is in decimal megabytes (1,500,000 bytes gives "1.5"), of the file that the
        // resolved file URI names.
        params.putString("fileSize", ((File(Uri.parse(filePath).path.orEmpty()).length().toFloat()) / (1000 * 1000)).toString())
        ReactEventEmitter.emit(reactContext, "NATIVE_PICKER_EVENT", ReactEventData.Payload.MapPayload(params))
        finish()
      } catch (e: Exception) {
        sendError("NATIVE_PICKER_EVENT_ERROR")
      }
    }
  }

  private fun sendError(error: String) {
    val reactContext = ReactContextProvider.getReactContext(this)
    val params = WritableNativeMap().apply {
      putString("event", error)
      // The message is fixed, so the permission and error events also say the selection was
      // cancelled.
      putString("message", "User cancelled Video selection")
    }
    ReactEventEmitter.emit(reactContext, "NATIVE_PICKER_EVENT", ReactEventData.Payload.MapPayload(params))
    finish()
  }
}
