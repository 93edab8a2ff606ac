/*
 * Shows the image named by the "image_path" extra in a crop view, lets the user rotate it or drag
 * the crop overlay, and saves the crop into a freshly emptied cache directory. onCreate must
 * create the directory and set imageName before any save, because cropImage and valueOf both build
 * the output file from imageDir and imageName. The cropRequested and rotateRequested flags record
 * what the user changed. valueOf turns them into one analytics value, then returns the saved file
 * as a File extra under "image_path" with RESULT_OK.
 */
package com.app.dream11.crop

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.app.dream11.R
import com.app.dream11.ui.CustomTextView
import com.theartofdev.edmodo.cropper.CropImageView
import common.AnalyticsTracker
import common.BackgroundTask
import common.AnalyticsEvent
import common.CropType
import common.EventSource
import common.ToastUtils
import common.isUri
import o.CropClickListener
import o.CropRectChangeListener
import java.io.File

class NativeCropImageActivity : AppCompatActivity(), CropImageView.OnSetImageUriCompleteListener,
  CropImageView.OnCropImageCompleteListener {
  private var cancelView: CustomTextView? = null
  private var cropButton: CustomTextView? = null
  private var rotateButton: ImageView? = null
  private var cropImageView: CropImageView? = null

  /**
   * Set by onCropRectChanged and by the rotate button, and read only in valueOf to choose the
   * modification reported to analytics.
   */
  private var cropRequested = false
  private var rotateRequested = false

  private var imageUri: Uri? = null
  private var imageDir: File? = null
  private var imageName = "d11Image"
  private val imageDirName = "d11ImageDir"
  private val pathSeparator = "/"

  private val sourceName by lazy {
    intent?.extras?.getString("source") ?: ""
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate, and skips the portrait lock only on API 26.
    requestedOrientationLock()
    super.onCreate(savedInstanceState)
    createImageDir()
    // Replaces the default name, so each saved crop is named by the millisecond time this screen
    // opened, with no file extension.
    imageName = System.currentTimeMillis().toString()
    setContentView(R.layout.crop_image_layout)
    // A string that isUri accepts is parsed as a URI, and any other string is treated as a file
    // path. A non-String extra makes the cast throw.
    intent?.extras?.get("image_path")?.let {
      imageUri = if (isUri(it as String)) Uri.parse(
        it
      ) else Uri.fromFile(File(it))
    }

    bindViews()
    setupListeners()
  }


  private fun bindViews() {
    cropImageView = findViewById(R.id.crop_view)
    cropButton = findViewById(R.id.crop)
    rotateButton = findViewById(R.id.rotate)
    cancelView = findViewById(R.id.cancel)

  }

  private fun requestedOrientationLock() {
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) requestedOrientation =
      ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
  }


  private fun createImageDir() {
    try {
      val cacheDir = cacheDir.toString() + pathSeparator + imageDirName
      val folder = File(cacheDir)
      // Deleting first means each launch starts with an empty directory, so crops from earlier
      // launches are removed.
      if (folder.exists()) folder.deleteRecursively()
      folder.mkdir()
      imageDir = folder
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun setupListeners() {
    // When no image path was passed, no image is loaded and none of the click or crop listeners
    // are set.
    imageUri?.let {
      cropImageView?.setBackgroundColor(ContextCompat.getColor(this, R.color.native_picker_bg))
      cropImageView?.setImageUriAsync(it)
      cropImageView?.setOnSetImageUriCompleteListener(this)

      cropImageView?.setOnCropImageCompleteListener(this)
      // Moving the crop overlay counts as a crop modification
      cropImageView?.setOnSetCropOverlayReleasedListener(CropRectChangeListener(this))

      cropButton?.setOnClickListener(CropClickListener(this))
      rotateButton?.setOnClickListener {
        rotateRequested = true
        cropImageView?.rotateImage(90)
      }
      cancelView?.setOnClickListener {
        finish()
      }
    }
  }

  /**
   * Called when loading the image ends. Only a failure shows a toast, and the screen stays open.
   */
  override fun values(e: Exception?) {
    e?.let {
      ToastUtils.showToast(this, getString(R.string.something_went_wrong))

    }
  }

  override fun valueOf(result: CropImageView.CropResult?) {
    // On a crop error the screen stays open and no result is set, so the user can try again.
    result?.error?.let {
      ToastUtils.showToast(this, getString(R.string.something_went_wrong))
      return
    }
    BackgroundTask.run {
      // Cropping and rotating together give "both", rotate taps alone give "rotate", and no change
      // gives "none".
      val modification = when {
        cropRequested && rotateRequested -> "both"
        cropRequested -> "crop"
        rotateRequested -> "rotate"
        else -> "none"
      }

      val modificationEvent = CropType(modification)
      AnalyticsTracker().track(AnalyticsEvent.ImageCropped(EventSource(sourceNameValue()), modificationEvent))
    }
    val intent = Intent().apply {
      // The File goes in as a Serializable extra, and the image picker casts it back to File.
      putExtra("image_path", File(imageDir, imageName).absoluteFile)
    }
    setResult(RESULT_OK, intent)
    finish()
  }

  private fun sourceNameValue(): String {
    return sourceName;
  }

  companion object {
    /** Saves the crop of the activity's image into its image directory. */
    @JvmStatic
    fun cropImage(activity: NativeCropImageActivity) {
      activity.cropImageView?.saveCroppedImageAsync(Uri.fromFile(File(activity.imageDir, activity.imageName)))
    }

    @JvmStatic
    fun onCropRectChanged(activity: NativeCropImageActivity) {
      activity.cropRequested = true
    }
  }
}
