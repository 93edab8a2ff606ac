/*
 * Checked exception that carries a message, which the constructor requires to be non-null.
 */
package com.instabug.library.internal.utils.memory;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryException extends Exception {
    public MemoryException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
