package common

import androidx.databinding.BaseObservable

/** The view model of one page, observed by the page's binding. */
open class PageViewModel : BaseObservable()
