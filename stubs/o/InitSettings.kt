package o

/** Stand-in for the Haptik chatbot SDK's init settings (not served): holds what is set. */
class InitSettings {
    var noHeader = false; private set
    var initFlag = false; private set
    var style: String? = null; private set
    var customCss: String? = null; private set
    var launchFlag = false; private set

    fun setNoHeader(value: Boolean) { noHeader = value }
    fun setInitFlag(value: Boolean) { initFlag = value }
    fun setStyle(value: String?) { style = value }
    fun setCustomCss(value: String?) { customCss = value }
    fun setLaunchFlag(value: Boolean) { launchFlag = value }
}
