package o

/** Told when React Native's side asks a native screen to hide its progress (ProgressHideCallback). */
interface ProgressListener {
    fun onHide()
}
