package common

/** Builds the presenters of the pages that ask for one by name. */
class Injector private constructor() {

    fun createImagePresenter(): PagePresenter<PageViewModel> = PagePresenter { FullScreenImagePageVM.from(it) }

    companion object {
        val instance: Injector by lazy { Injector() }
    }
}
