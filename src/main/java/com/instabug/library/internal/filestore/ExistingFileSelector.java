/*
 * Selects the directory's own reported file only when it exists on disk; a null file and a missing
 * file both yield null, so callers need one null check.
 */
package com.instabug.library.internal.filestore;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExistingFileSelector implements SpanSelector {

    @Nullable
    public StorageFile select(@NotNull SelectableFile input) {
        Intrinsics.checkNotNullParameter(input, "input");

        StorageFile file = input.getFile();

        return (file == null || !file.exists()) ? null : file;
    }

    @Override
    public Object invoke(Object input) {
        return select((SelectableFile) input);
    }
}
