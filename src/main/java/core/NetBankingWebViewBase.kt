/*
 * Leaves paymentType, isSmsAutoFillEnabled and isFullScreen from PaymentHost to the net banking
 * page. The rest renames the base activity's members without adding behaviour.
 */
package core

import android.app.AlertDialog
import com.alralin.commons.R
import com.alralin.webview.AlraLinWebView
import com.alralin.webview.BaseWebViewActivity
import o.UserNameFormBinding

/**
 * com.alralin.webview.BaseWebViewActivity under the members that the net banking page
 * (com.alralin.netbanking.NetBankingWebViewActivity, which imports it under that name) calls: the
 * web view, page scripts, the loading bar, the customer id and password panels and the exit dialog.
 */
abstract class NetBankingWebViewBase : BaseWebViewActivity(), PaymentHost {
    override fun getTitleText(): String = getString(R.string.dpay_payment)

    /**
     * The title bar shows exactly when the page is not full-screen.
     */
    override fun showsTitleBar(): Boolean = !isFullScreen()

    fun findWebView(): AlraLinWebView = webView

    fun runScript(script: String) = evaluateJavaScript(script)

    fun showProgress() = showLoading()

    fun hideProgress() = hideLoading()

    val customerIdBinding: UserNameFormBinding
        get() = userNameBinding

    fun showCustomerIdPanel(show: Boolean) = showUserNameForm(show)

    fun showPasswordPanel(show: Boolean) = showPasswordForm(show)

    /**
     * Calls createExitDialog on every read; nothing is cached here.
     */
    val exitDialog: AlertDialog
        get() = createExitDialog()
}
