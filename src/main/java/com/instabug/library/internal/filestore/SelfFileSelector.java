/*
 * Returns whatever file the input reports, with no existence check, so it may be null or point to
 * a missing file; ExistingFileSelector adds that check.
 */
package com.instabug.library.internal.filestore;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelfFileSelector implements SpanSelector {

    @Nullable
    public StorageFile select(@NotNull SelectableFile input) {
        Intrinsics.checkNotNullParameter(input, "input");

        return input.getFile();
    }

    @Override
    public Object invoke(Object input) {
        return select((SelectableFile) input);
    }
}
