/*
 * Holds two static settings that only this object can set: an optional TrustManagerFactory and a
 * MenuDialogHelper handler.
 */
package o

import javax.net.ssl.TrustManagerFactory

object MenuWrapperICS  {

  @JvmStatic
  var trustManagerFactory: TrustManagerFactory? = null
    private set

  // Does nothing by default
  @JvmStatic
  var dialogHandler: MenuDialogHelper.() -> Unit = { }
    private set
}
