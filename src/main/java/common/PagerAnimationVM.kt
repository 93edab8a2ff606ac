/*
 * Hands fixed constructor inputs to the pager layout's binding through getters, plus one
 * observable flag, active, which starts false. This class never changes the flag, so whoever holds
 * activeField() sets it.
 */
package common

import com.app.dream11.ui.databinding.RxObservableField

/**
 * The intro pager's state: the image shown over its first page, the Lottie file it plays, its
 * pages' config, whether it animates, and who hears of each page shown.
 */
class PagerAnimationVM(
    val pageIndicator: Int,
    private val pageListener: PageChangeListener,
    private val lottieFile: String,
    private val config: PagerAnimationController.Config
) {
    private val active = RxObservableField(false)

    interface PageChangeListener {
        fun onPageSelected(selectedPage: Int)
    }

    fun activeField(): RxObservableField<Boolean> = active

    fun pageListener(): PageChangeListener = pageListener

    fun lottieFile(): String = lottieFile

    /** The pages: how many, and the Lottie frames of each page's move and animation. */
    fun pageTitles(): PagerAnimationController.Config = config
}
