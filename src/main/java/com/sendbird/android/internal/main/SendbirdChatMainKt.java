/*
 * Decides whether a new SendbirdChatMain must be built for the given InitParams: yes when none
 * exists, or when the current one reports it should be replaced by these params.
 */
package com.sendbird.android.internal.main;

import com.sendbird.android.params.InitParams;

import kotlin.jvm.internal.Intrinsics;

public final class SendbirdChatMainKt {
    public static final boolean shouldCreateNewMain(SendbirdChatMain sendbirdChatMain, InitParams initParams) {
        Intrinsics.checkNotNullParameter(initParams, "initParams");
        return sendbirdChatMain == null || sendbirdChatMain.shouldBeReplacedWith$sendbird_release(initParams);
    }
}
