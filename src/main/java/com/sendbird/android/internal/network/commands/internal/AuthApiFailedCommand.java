/*
 * Authentication command that carries the non-null SendbirdException describing a failure, exposed
 * through getCause to whoever handles the command.
 */
package com.sendbird.android.internal.network.commands.internal;

import com.sendbird.android.exception.SendbirdException;

import kotlin.jvm.internal.Intrinsics;

public final class AuthApiFailedCommand implements AuthenticationCommand {
    private final SendbirdException cause;

    public AuthApiFailedCommand(SendbirdException cause) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        this.cause = cause;
    }

    public final SendbirdException getCause() {
        return this.cause;
    }
}
