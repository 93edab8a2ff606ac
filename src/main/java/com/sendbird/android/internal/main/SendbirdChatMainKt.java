package com.sendbird.android.internal.main;

import com.sendbird.android.params.InitParams;

import runtime.NullChecks;

public final class SendbirdChatMainKt {
    /**
     * A new main is needed when none exists yet or the current one reports it should be replaced
     * for these init params.
     */
    public static final boolean shouldCreateNewMain(SendbirdChatMain sendbirdChatMain, InitParams initParams) {
        NullChecks.checkNotNullParameter(initParams, "initParams");
        return sendbirdChatMain == null || sendbirdChatMain.shouldBeReplacedWith$sendbird_release(initParams);
    }
}
