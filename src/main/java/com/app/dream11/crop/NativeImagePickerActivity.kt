/*
 * Lets the user pick one image, passes it through NativeCropImageActivity, and reports the outcome
 * to React Native as a "NATIVE_PICKER_EVENT" map. On API 30 and above it opens the system content
 * chooser directly. Below that it first asks for storage write permission, then opens
 * PhotoPickerLauncher for one photo without camera. onActivityResult handles two request codes.
 * The pick result goes to sendPath, which starts the crop screen, and the crop result goes to
 * sendSuccessPath, which emits the success map. sendSuccessPath and sendError both finish the
 * activity after emitting, and any result other than RESULT_OK sends the cancel event.
 */
package com.app.dream11.crop

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap
import io.reactivex.schedulers.Schedulers
import shared.FileUriUtils as MediaFileUtils
import common.PhotoPickerLauncher
import common.ReactContextProvider
import common.BridgeEvent as ReactEventData
import common.ReactEventEmitter
import io.reactivex.Observable
import common.hasItems
import common.isValidFile
import java.io.File

class NativeImagePickerActivity : BaseActivity() {
    private val compressQuality = 80
    private val maxDimension = 1200
    /**
     * The two request codes must differ, because onActivityResult tells the pick result from the
     * crop result by them alone.
     */
    private val imageRequestCode = 0x20
    private val cropRequestCode = 0x1f
    private var shouldCompress = false
    /**
     * While true, a picked image always goes to the crop screen first, and sendSuccessPath
     * receives the path of the cropped file.
     */
    private var returnPathDirectly = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Reading through toString accepts a Boolean true or any casing of the string "true". A
        // missing extra gives "null" and so false.
        shouldCompress = intent?.extras?.get("shouldCompress").toString().lowercase() == "true"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val pickPhoto = Intent(Intent.ACTION_GET_CONTENT)
            pickPhoto.type = "image/*"
            startActivityForResult(Intent.createChooser(pickPhoto, "CHOOSE_PIC"), imageRequestCode)
        } else {
            // The permission result is observed on an io thread, so launchPhotoPicker and
            // sendError run off the main thread.
            compositeDisposable.add(
              requestPermission().subscribeOn(
                Schedulers.io()
              ).observeOn(
                Schedulers.io()
              ).subscribe { if (it == PermissionEnum.SUCCESS) launchPhotoPicker() else sendError("NATIVE_PICKER_PERMISSION_MISSING") })
        }
    }

    private fun launchPhotoPicker() {
        PhotoPickerLauncher.builder().setPhotoCount(1).setShowCamera(false).start(
          this@NativeImagePickerActivity,
          imageRequestCode
        )
    }

    override fun shouldSetOrientation(): Boolean {
        // Returns false only on API 26, the same version on which the crop screen skips its
        // portrait lock.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (data != null && (requestCode == imageRequestCode)) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val selectedImageURI: Uri? = data.data
                        if (returnPathDirectly) {
                            sendPath(selectedImageURI.toString())
                        } else {
                            if (shouldCompress) {
                                val bounds = if (selectedImageURI != null) decodeBounds(
                                  selectedImageURI
                                ) else null
                                val nativeImage =
                                  File(selectedImageURI.toString())
                                compressImage(
                                  nativeImage,
                                  bounds?.outHeight ?: maxDimension,
                                  bounds?.outWidth ?: maxDimension,
                                  compressQuality
                                ).subscribeOn(
                                  Schedulers.io()
                                ).observeOn(
                                  Schedulers.io()
                                ).subscribe {  sendSuccessPath(it.path)  }
                            } else sendSuccessPath(selectedImageURI.toString())
                        }
                    } else {
                        when {
                            data.extras != null -> {
                                // The pre-R picker returns its choice as a string list under
                                // "SELECTED_PHOTOS", and only the first entry is used.
                                val selectedPath = data.extras?.getStringArrayList("SELECTED_PHOTOS")
                                if (selectedPath.hasItems() && selectedPath != null) {
                                    // If the first entry does not name a file that passes
                                    // isValidFile, no event is sent and the activity stays open.
                                    selectedPath[0]?.let { File(it) }
                                        ?.takeIf { it.isValidFile() }?.let {
                                            if (returnPathDirectly) {
                                                selectedPath[0]?.let { it1 ->
                                                    sendPath(
                                                        it1
                                                    )
                                                }
                                            } else sendSuccessPath(selectedPath[0].toString())
                                        }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception thrown while handling the pick result is reported as an error
                    // event, and the activity finishes.
                    sendError("NATIVE_PICKER_EVENT_ERROR")
                }
            } else {
              if (requestCode == cropRequestCode) {
                // NativeCropImageActivity returns the saved crop as a File under "image_path".
                val selectedPath = data?.extras?.get("image_path")
                sendSuccessPath((selectedPath as File).absolutePath)
              }
            }
          } else {
          // Also reached when the crop screen closes without setting a result, for example through
          // its cancel button, since finishing without setResult gives RESULT_CANCELED.
          sendError("NATIVE_PICKER_EVENT_CANCEL")
        }
    }

    private fun requestPermission(): Observable<PermissionEnum> =
      ServiceFactory.getInstance().serviceProvider.platformService.getMediaService()
        .requestStorageWritePermission()


    private fun compressImage(
      image: File,
      reqWidth: Int,
      reqHeight: Int,
      quality: Int
    ): Observable<File> =
      ServiceFactory.getInstance().serviceProvider.platformService.getMediaService().compressImage(
        image, reqWidth, reqHeight, quality
      )


    private fun decodeBounds(uri: Uri): BitmapFactory.Options {
        return BitmapFactory.Options()
          .apply {
            // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
            // returns no bitmap, so no pixels are loaded. The URI string is used as a plain file
            // path.
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(File(uri.toString()).absolutePath, this)
          }
    }

    private fun sendPath(path: String) {
        // The crop screen parses this as a URI when isUri accepts it, and otherwise treats it as a
        // file path.
        val intent = Intent(this, NativeCropImageActivity::class.java)
        intent.putExtra("image_path", path)
        startActivityForResult(intent, cropRequestCode)
    }

    private fun sendSuccessPath(uri: String?) {
        if (uri == null) {
            sendError("NATIVE_PICKER_EVENT_ERROR")
        } else {
            try {
                // getRealPath turns the incoming string into the file path used for the name and
                // MIME type.
                val filePath = MediaFileUtils.getRealPath(baseContext, uri)
                val reactContext = ReactContextProvider.getReactContext(this)
                val params = WritableNativeMap().apply {
                    putString("event", "NATIVE_PICKER_EVENT_SUCCESS");
                    putString("filePath", filePath)
                    putString("fileName", File(filePath).name)
                }
                // The mime key is left out when no type is found for the path.
                MediaFileUtils.getMimeType(filePath)?.let {
                    params.putString("mime", it)
                }
                // Size in decimal megabytes of the file at uri itself, so 2,500,000 bytes gives
                // "2.5". A missing file has length 0 and gives "0.0".
                params.putString("fileSize", ((File(uri).length().toFloat()) / (1000 * 1000)).toString())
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
            // The message is the same for every error code, including the permission and error
            // events.
            putString("event", error);
            putString("message", "User cancelled image selection");
        }
        ReactEventEmitter.emit(reactContext, "NATIVE_PICKER_EVENT", ReactEventData.Payload.MapPayload(params))
        finish()
    }
}
