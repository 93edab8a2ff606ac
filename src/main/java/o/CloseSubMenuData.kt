package o

/** An event of a web page's bridge: its action, and the link that an openDeepLink action opens. */
class CloseSubMenuData(val action: String?, val deepLink: String)
