/*
 * A File subclass built from a parent directory and a child path, serving as the common input type
 * for the file operations and selectors.
 */
package com.instabug.library.internal.filestore;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class StorageFile extends File {

    public StorageFile(@NotNull File parentFile, @NotNull String fileChildPath) {
        super(parentFile, fileChildPath);
        Intrinsics.checkNotNullParameter(parentFile, "parent");
        Intrinsics.checkNotNullParameter(fileChildPath, "child");
    }
}
