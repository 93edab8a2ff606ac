/*
 * Shows a PDF in a fragment. It reads the URL, file name and title from the flow state, and on
 * each resume asks the presenter whether storage permission is granted. If the presenter already
 * holds a downloaded file path, the PDF renders at once. Otherwise the fragment sends download
 * broadcasts to the presenter, listens for its status stream and starts the download. The receiver
 * is registered in onCreate and released in onDestroy.
 */
package com.app.dream11.pdfviewer

import android.app.DownloadManager
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.app.dream11.R
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.pdfviewer.pdfdownload.PdfDownloadBroadcastReceiver

import common.DownloadProgress
import databinding.FragmentPdfViewerBinding
import common.KoinProvider
import common.MvpPresenter
import common.MvpView
import common.PDFViewerPresenter
import o.PdfViewerTouchListener

class PdfViewerFragment : BaseFragmentMVP<MvpView>() {

    private lateinit var binding: FragmentPdfViewerBinding
    private val presenter: PDFViewerPresenter by lazy {
        KoinProvider.getInstance().pdfViewerPresenter
    }
    /**
     * Built with the fragment, so it exists before registration in onCreate and is still there to
     * release in onDestroy.
     */
    private val receiver = PdfDownloadBroadcastReceiver()

    private lateinit var pdfUrl: String
    private var fileName: String? = null

    companion object {
        var codeOne = 101
        var codeTwo = 102
        var codeThree = 103

        @JvmStatic
        fun handleTouch(fragment: PdfViewerFragment): Boolean {
            // Needs binding, which is only set in onViewCreated. Returns false, so a touch handler
            // that passes this result on leaves the event unconsumed.
            fragment.binding.pdfScrollView.setup(fragment.requireContext())
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null flow state stops creation with an exception.
        flowState?.let {
            pdfUrl = it.getString(PDFViewerActivity.getUrlKey())
            fileName = it.getString(PDFViewerActivity.getFileNameKey())
            title = it.getString(PDFViewerActivity.getTitleKey())
        } ?: throw IllegalStateException("FlowState cannot be null")

        context?.let {
            val intentFilter = IntentFilter()
            intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
            // Hears download completion and notification clicks, which reach the presenter through
            // subscribe().
            it.registerReceiver(receiver, intentFilter)
        }
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // renderPdf and handleTouch both read this binding, so neither may run before this line.
        binding = getRootBinding() as FragmentPdfViewerBinding

        binding.pdfScrollView.setOnTouchListener(PdfViewerTouchListener(this))
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_pdf_viewer
    }

    override fun onPageVMUpdate(prevInput: Any?) {

    }

    override fun getPresenter(): MvpPresenter<MvpView> {
        return presenter as MvpPresenter<MvpView>
    }

    override fun onResume() {
        super.onResume()

        presenter.hasStoragePermissions().subscribe {
            // When permission is denied, nothing is shown or requested here.
            if (it) {
                val progressData = presenter.getDownloadProgress(pdfUrl)
                // A progress entry that already has a file path means the file is on disk, so no
                // new download is needed.
                if (progressData?.filePath != null)
                    renderPdf(progressData)
                else {
                    // Both listeners are attached before startDownload, so broadcasts and status
                    // changes for this download are not missed.
                    subscribe()
                    downloadStatusListener()
                    presenter.startDownload(pdfUrl)
                }
            }
        }


    }

    private fun subscribe() {
        receiver.observable().subscribe {
            // Each broadcast value is stored against pdfUrl, the key that getDownloadProgress and
            // getDownloadResult later look up.
            presenter.updateProgress(pdfUrl, it)
        }
    }

    private fun downloadStatusListener() {
        presenter.getStatus()?.subscribe {
            when (it) {
                PDFStatus.DOWNLOAD_SUCCESS -> {
                    val progressData = presenter.getDownloadResult(pdfUrl)
                    renderPdf(progressData)
                }
                PDFStatus.DOWNLOAD_FAILED -> {
                    showError(view,"", getString(R.string.download_failed))
                }
                else -> {}
            }
        }
    }

    private fun renderPdf(progressData: DownloadProgress?) {
        // The file name is passed on before any file is opened, even if rendering later fails.
        presenter.setFileName(fileName)
        try {
            progressData?.let {
                val file = it.filePath
                if (file != null) {
                    val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                    pfd?.let {
                        val renderer = PdfRenderer(pfd)
                        // Clears earlier pages so a second render replaces the old views instead
                        // of adding to them.
                        binding.pdfContainer.removeAllViews()
                        for (i in 0 until renderer.pageCount) {
                            val page = renderer.openPage(i)

                            // Uses the page's own size. For example, a 612 by 792 page at 4 bytes
                            // per pixel needs 612 × 792 × 4 = 1,938,816 bytes per bitmap, and
                            // every page stays in memory.
                            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                            val imageView = ImageView(context)
                            imageView.setImageBitmap(bitmap)
                            // Together with full width and wrap-content height, this keeps each
                            // page's aspect ratio.
                            imageView.adjustViewBounds = true
                            binding.pdfContainer.addView(imageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                            // PdfRenderer allows only one open page at a time, so each page is
                            // closed before the next openPage.
                            page.close()
                        }
                        renderer.close()

                    }
                }
            }
        }
        catch (ex: Exception) {
            // Any failure while opening or drawing ends in the presenter's generic error message.
            val error = getString(R.string.something_went_wrong)
            presenter.showError(error)
        }
    }

    override fun onDestroy() {
        try {
            // Wrapped in a try block because unregistering a receiver that was never registered,
            // for example when context was null in onCreate, throws.
            context?.unregisterReceiver(receiver)
            receiver.release()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_toolbar_share_pdf, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            presenter.share(pdfUrl)
            presenter.trackEvent("share")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() : Boolean {
        presenter.trackEvent("back")
        return super.onBackPressed()
    }

}
