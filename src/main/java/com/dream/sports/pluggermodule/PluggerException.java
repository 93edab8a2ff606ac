/*
 * Message-only checked error that callers must catch or declare.
 */
package com.dream.sports.pluggermodule;

public final class PluggerException extends Throwable {
    public PluggerException(String message) {
        super(message);
    }
}
