/*
 * A StorageFile that can also report a file and its children, which makes it the input every span
 * and list selector here reads from.
 */
package com.instabug.library.internal.filestore;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class SelectableFile extends StorageFile implements FileListing {

    public SelectableFile(@NotNull File file, @NotNull String fileChildPath) {
        super(file, fileChildPath);
        Intrinsics.checkNotNullParameter(file, "parent");
        Intrinsics.checkNotNullParameter(fileChildPath, "child");
    }
}
