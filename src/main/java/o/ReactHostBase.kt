package o

/** The React Native host that DownloadProgressDialog.ReactApplicationImpl builds. */
typealias ReactHostBase = com.facebook.react.ReactNativeHost
