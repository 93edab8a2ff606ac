/*
 * Hands the "imagePath" extra to NativeCropImageActivity while the screen is locked to portrait.
 * On an OK result it copies the cropped file to the cache and emits NATIVE_CROP_EVENT_SUCCESS with
 * its path, name, mime type and size. Cancel and error outcomes emit NATIVE_CROP_EVENT with a
 * fixed message. Every path then finishes.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.WritableNativeMap
import java.io.File
import common.NativeEvent
import common.copyToCache
import common.emit
import common.getMimeType
import common.reactContext

class NativeCropActivity : AppCompatActivity() {

  private val cropRequestCode = 31

  override fun onCreate(savedInstanceState: Bundle?) {
    // Placed before super.onCreate so the orientation applies from the start; skipped on API 26.
    lockPortrait()
    super.onCreate(savedInstanceState)
    supportActionBar?.hide()
    // This screen reads "imagePath", but forwards it under "image_path".
    val imagePath = (intent.extras?.get("imagePath")).toString()
    try {
      startCrop(imagePath)
    } catch (e: Exception) {
      sendEvent("NATIVE_CROP_EVENT_ERROR")
    }
  }

  private fun lockPortrait() {
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any non-OK result reports CANCEL, whatever the request code.
    if (resultCode != Activity.RESULT_OK) {
      sendEvent("NATIVE_CROP_EVENT_CANCEL")
      return
    }
    if (requestCode == cropRequestCode) {
      try {
        // A missing or non-File extra throws here and is reported as ERROR.
        val imagePath = (data?.extras?.get("image_path") as File).absolutePath
        sendSuccess(imagePath)
      } catch (e: Exception) {
        e.printStackTrace()
        sendEvent("NATIVE_CROP_EVENT_ERROR")
      }
    }
  }

  private fun startCrop(imagePath: String?) {
    val intent = Intent(this, NativeCropImageActivity::class.java)
    intent.putExtra("image_path", imagePath)
    startActivityForResult(intent, cropRequestCode)
  }


  private fun sendSuccess(imagePath: String?) {
    if (imagePath == null) {
      sendEvent("NATIVE_CROP_EVENT_ERROR")
      return
    }
    val path = baseContext.copyToCache(imagePath)
    val context = this.reactContext
    val event = WritableNativeMap().apply {
      putString("event", "NATIVE_CROP_EVENT_SUCCESS")
      putString("filePath", path)
      putString("fileName", File(path).name)
      (if (path.getMimeType() != null) {
        putString("mime", path.getMimeType())
      } else {
      })
      // Whole kilobytes of the copy, truncated: 2,047 bytes gives "1".
      putString("fileSize", "${(File(path).length() / 1024).toInt()}")
    }
    context.emit(eventName = "NATIVE_CROP_EVENT", params = NativeEvent.Data.MapData(event))
    finish()
  }

  private fun sendEvent(cameraEvent: String) {
    val context = this.reactContext
    val event = WritableNativeMap().apply {
      putString("event", cameraEvent)
      // Both cancel and error carry this same message.
      putString("message", "Something went wrong")
    }
    context.emit(eventName = "NATIVE_CROP_EVENT", params = NativeEvent.Data.MapData(event))
    finish()
  }
}
