/*
 * Singleton reached through getInstance that builds presenters when asked.
 */
package common

import com.app.dream11.dream11.DreamApplication

/** Hands screens their presenters, built on the application context. */
class KoinProvider private constructor() {

    /**
     * A new presenter on every read, so no two callers share its download state.
     */
    val pdfViewerPresenter: PDFViewerPresenter
        get() = PDFViewerPresenter(DreamApplication.getInstanceAsContext())

    companion object {
        private val instance = KoinProvider()

        @JvmStatic
        fun getInstance(): KoinProvider = instance
    }
}
