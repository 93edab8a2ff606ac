// Stand-in for the Sendbird Chat SDK's SendbirdChatMain (com.sendbird.android.internal.main), which no
// registry here serves: the SDK instance that SendbirdChat.init sets up for one application id. An
// init with another application id needs a new one (SendbirdChatMainKt.shouldCreateNewMain).
package com.sendbird.android.internal.main

import com.sendbird.android.params.InitParams

class SendbirdChatMain internal constructor(internal val initParams: InitParams) {
    @JvmName("shouldBeReplacedWith\$sendbird_release")
    internal fun shouldBeReplacedWith(params: InitParams): Boolean = params.appId != initParams.appId
}
