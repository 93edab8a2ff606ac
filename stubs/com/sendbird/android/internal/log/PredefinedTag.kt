// Stand-in for the Sendbird Chat SDK's log tags (com.sendbird.android.internal.log.PredefinedTag),
// which no registry here serves: the tags that the SDK's own files log under.
package com.sendbird.android.internal.log

enum class PredefinedTag(val tag: String) {
    DB("DB"),
    MESSAGE_SYNC("MSYNC")
}
