/*
 * The card page supplies only getScreenTitle. The title bar always shows and
 * shouldShowCloseConfirm is always true, unlike the net banking base, which hides the bar in full
 * screen.
 */
package core

import android.app.AlertDialog
import com.alralin.webview.BaseWebViewActivity

/**
 * com.alralin.webview.BaseWebViewActivity under the members that the card payment page
 * (com.alralin.cards.CardWebViewActivity, which imports it under that name) calls: its title as
 * getScreenTitle, the loading bar as showProcessing, page scripts through evaluateScript and the
 * exit dialog as showCloseConfirm.
 */
abstract class PaymentWebViewBase : BaseWebViewActivity(), PaymentWebHost {
    abstract fun getScreenTitle(): String

    override fun getTitleText(): String = getScreenTitle()

    override fun showsTitleBar(): Boolean = true

    override fun showProcessing() = showLoading()

    override fun shouldShowCloseConfirm(): Boolean = true

    override fun evaluateScript(script: String) = evaluateJavaScript(script)

    /**
     * Calls createExitDialog each time; nothing is cached here.
     */
    fun showCloseConfirm(): AlertDialog = createExitDialog()
}
