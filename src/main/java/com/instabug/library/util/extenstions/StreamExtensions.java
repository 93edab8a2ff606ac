package com.instabug.library.util.extenstions;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

/** Stream helpers of the session replay files. */
public final class StreamExtensions {
    private StreamExtensions() {
    }

    /** Copies all of the input stream into the output stream, bufferSize bytes at a time. */
    public static void copyFrom(OutputStream output, InputStream input, int bufferSize) {
        ByteStreamsKt.copyTo(input, output, bufferSize);
    }

    /** copyFrom under the name Kotlin gives its default-arguments form: mask bit 2 means a 1 KiB buffer. */
    public static void copyFrom(OutputStream output, InputStream input, int bufferSize, int mask, Object marker) {
        copyFrom(output, input, (mask & 2) != 0 ? 1024 : bufferSize);
    }
}
