/*
 * Requests camera permission, then launches the system camera so it writes into a FileProvider URI
 * under the external cache. The resulting image can optionally go through NativeCropImageActivity
 * first. The final image is copied to the cache and reported to React as a NATIVE_CAMERA_EVENT
 * carrying its path, name, mime type and size. Every outcome emits exactly one event through
 * handleImagePath or sendEvent and then finishes. Only failures inside openCamera and a failed
 * cast of the crop result skip this. cameraFileName survives recreation, so a restored instance
 * skips the permission step and waits for the camera result on the same file.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap
import java.io.File
import common.NativeEvent
import common.copyToCache
import common.emit
import common.getMimeType
import common.grantUriPermissions
import common.reactContext
import common.revokeUriPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable

class NativeCameraPickerActivity : BaseActivity() {
  /**
   * getUriForFile needs this to match a FileProvider declared for the app, or it throws.
   */
  private val authority = "com.app.dream11Pro.provider"
  /**
   * The timestamp is taken once per capture and kept across recreation, so every read of
   * cameraFile and cameraUri points at the same file.
   */
  private var cameraFileName = "Acme_Img_${System.currentTimeMillis()}.jpg"
  /**
   * Gates saving the file name, so only an instance that launched the camera restores into waiting
   * mode.
   */
  private var cameraStarted = false
  /**
   * These two codes let onActivityResult tell a camera result from a crop result.
   */
  private val requestCameraCode = 35
  private val requestCropCode = 36
  private var shouldCrop = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.hide()
    // Only the text "true", in any case, enables cropping; any other value disables it, and a
    // missing extra keeps the default true.
    intent.extras?.get("shouldCrop")?.let {
      shouldCrop = it.toString().lowercase() == "true"
    }
    val savedFileName = savedInstanceState?.getString("cameraFileName")
    // Restored after recreation: the camera was already launched, so permission is not requested
    // again.
    if (savedFileName != null) {
      cameraFileName = savedFileName
      cameraStarted = true
      return
    }
    compositeDisposable.add(permissionSource
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          when (it) {
            // Any non-success permission value emits the no-permission event and finishes.
            PermissionEnum.SUCCESS -> openCamera()
            else -> {
              sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
            }
          }
        })
  }

  /**
   * Turns this off only on API 26.
   */
  override fun shouldSetOrientation(): Boolean = Build.VERSION.SDK_INT != Build.VERSION_CODES.O

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Skipped before launch, so a recreation at that point starts over with a fresh name and
    // permission check.
    if (cameraStarted) {
      outState.putString("cameraFileName", cameraFileName)
    }
  }


  private val permissionSource: Observable<PermissionEnum>
    get() {
      return ServiceFactory
          .getInstance()
          .serviceProvider.platformService
          .camera
          .actionPermission
    }

  /**
   * Rebuilt on every read from cameraFile, so the granted, revoked and read locations all match
   * while cameraFileName is unchanged.
   */
  private val cameraUri: Uri
    get() = FileProvider.getUriForFile(
        this,
        authority, cameraFile
    )

  private val cameraFile: File
    get() {
      return File(externalCacheDir, cameraFileName)
    }

  private fun openCamera() {
    try {
      val i = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
      // Lets the camera app write to cameraUri.
      grantUriPermissions(this, i, cameraUri)
      startActivityForResult(i, requestCameraCode)
      // Set only if the launch did not throw; on an exception no event is emitted and the activity
      // stays open.
      cameraStarted = true
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Checked before the request code, so a cancelled camera and a cancelled crop both report
    // CANCELLED.
    if (resultCode != Activity.RESULT_OK) {
      sendEvent("NATIVE_CAMERA_EVENT_CANCELLED")
      return
    }
    if (requestCode == requestCameraCode) {
      try {
        // The camera no longer needs write access once it has returned.
        revokeUriPermissions(this, cameraUri)
        if (shouldCrop) {
          startCrop(cameraFile.absolutePath)
        } else {
          handleImagePath(cameraFile.absolutePath)
        }
      } catch (e: Exception) {
        sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
      }
    } else if (requestCode == requestCropCode) {
      // The crop screen returns a File, not a String, under "image_path".
      val imagePath = (data?.extras?.get("image_path") as File).absolutePath
      handleImagePath(imagePath)
    }
  }

  private fun startCrop(imagePath: String?) {
    val intent = Intent(this, NativeCropImageActivity::class.java)
    intent.putExtra("image_path", imagePath)
    startActivityForResult(intent, requestCropCode)
  }

  private fun handleImagePath(imagePath: String?) {
    if (imagePath == null) {
      sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
      return
    }
    try {
      // Later fields describe the copy, but fileSize is measured on the source imagePath.
      val path = baseContext.copyToCache(imagePath)
      val context = this.reactContext
      val event = WritableNativeMap().apply {
        putString("event", "NATIVE_CAMERA_EVENT_SUCCESS")
        putString("filePath", path)
        putString("fileName", File(path).name)
        (if (path.getMimeType() != null) {
          putString("mime", path.getMimeType())
        } else {
        });
        // Decimal megabytes as text: 2,500,000 bytes gives "2.5".
        putString("fileSize", (File(imagePath).length().toFloat() / (1000 * 1000)).toString())
      }
      context.emit(eventName = "NATIVE_CAMERA_EVENT", params = NativeEvent.Data.MapData(event))
      finish()
    } catch (e: Exception) {
      sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
    }
  }

  /**
   * Shared exit for every non-success outcome: emits the event code alone, then finishes.
   */
  private fun sendEvent(cameraEvent: String) {
    val context = this.reactContext
    val event = WritableNativeMap().apply {
      putString("event", cameraEvent)
    }
    context.emit(eventName = "NATIVE_CAMERA_EVENT", params = NativeEvent.Data.MapData(event))
    finish()
  }
}
