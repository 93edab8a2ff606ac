package common

import app.AppContextProvider

/** Hands screens their presenters, built on the application context. */
class KoinProvider private constructor() {

    val pdfViewerPresenter: PDFViewerPresenter
        get() = PDFViewerPresenter(AppContextProvider.getContext())

    companion object {
        private val instance = KoinProvider()

        @JvmStatic
        fun getInstance(): KoinProvider = instance
    }
}
