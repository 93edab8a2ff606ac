/*
 * Shows one image, lets the user drag the crop overlay and rotate it, and saves the crop into a
 * fixed file in the cache directory. The image comes from the "image_path" extra, which can be a
 * web URI or a local file path. A successful save returns a positive FlowStateResult that carries
 * that file and logs an analytics event whose type comes from the cropped and rotated flags. A
 * failed save returns a negative result instead.
 */
package com.app.dream11.crop

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowStateResult
import com.app.dream11.ui.CustomTextView
import com.app.dream11.R
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import common.BackgroundTask
import common.AnalyticsEvent
import common.AnalyticsTracker
import common.CropType
import common.EventSource
import common.isWebUri
import common.ToastUtils

class CropImageActivity : BaseActivity(), CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
  private var cropImageView: CropImageView? = null
  private var cropButton: CustomTextView? = null
  /**
   * Set only when the crop overlay is released, so a crop saved without touching the overlay
   * counts as "none" or "rotate".
   */
  private var cropped = false
  private var rotated = false
  private var rotateButton: ImageView? = null
  private var imageUri: Uri? = null
  private var cancelButton: CustomTextView? = null

  /**
   * Every save overwrites this same file in cacheDir, and the success result points back at it.
   */
  private val fileName = "cropImage.png"

  /**
   * Empty when the extra is missing; first read inside the background analytics task.
   */
  private val source by lazy {
    intent?.extras?.getString("source") ?: ""
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_crop_image)
    (intent?.extras?.get("image_path") as String?)?.let {
      imageUri = if (it.isWebUri()) Uri.parse(it) else Uri.fromFile(File(it))
    }
    // Must run before setupListeners, which reads the view fields set here.
    initViews()
    setupListeners()
  }

  private fun initViews() {
    cropImageView = findViewById(R.id.cropimageview)
    cropButton = findViewById(R.id.crop)
    rotateButton = findViewById(R.id.rotate)
    cancelButton = findViewById(R.id.cancel)
  }

  private fun setupListeners() {
    // With no image, no listener is attached, so even the cancel button does nothing.
    if (imageUri == null) {
      return
    }
    cropImageView?.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
    cropImageView?.setImageUriAsync(imageUri)
    cropImageView?.setOnSetImageUriCompleteListener(this)
    cropImageView?.setOnCropImageCompleteListener(this)

    cropImageView?.setOnSetCropOverlayReleasedListener {
      cropped = true
    }

    cropButton?.setOnClickListener {
      cropImage()
    }

    rotateButton?.setOnClickListener {
      rotate()
    }

    cancelButton?.setOnClickListener {
      finish()
    }
  }

  private fun rotate() {
    rotated = true
    cropImageView?.rotateImage(90)
  }

  fun cropImage() {
    // Asynchronous; the outcome reaches this activity through the crop-complete listener set in
    // setupListeners.
    cropImageView?.saveCroppedImageAsync(
        Uri.fromFile(File(cacheDir, fileName))
    )
  }

  override fun values(error: Exception?) {
    // A load failure only shows a toast; the activity stays open.
    if (error != null) ToastUtils.showToast(this, getString(R.string.cropper_loading_error))
  }

  override fun valueOf(action: CropImageView.CropResult?) {
    // On a save error the result is negative and no analytics event is sent.
    if (action?.error != null) {
      setResultAndFinish(FlowStateResult(false))
      return
    }
    // Tracking runs off this path, so the result is set without waiting for it; for example,
    // rotating without moving the overlay yields "rotate".
    BackgroundTask.run {
      val type = when {
        cropped && rotated -> "both"
        cropped -> "crop"
        rotated -> "rotate"
        else -> "none"
      }
      val tracker = AnalyticsTracker()
      val cropType = CropType(type)
      tracker.track(AnalyticsEvent.ImageCropped(EventSource(source), cropType))
    }
    val result = FlowStateResult(true).apply {
      // The same file that cropImage asked the view to write.
      putExtra("image_path", File(cacheDir, fileName).absoluteFile)
    }
    setResultAndFinish(result)
  }
}
