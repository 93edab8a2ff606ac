package com.instabug.library.util.extenstions;

import java.io.File;

/**
 * The file store's file helpers. The make, create and delete helpers return a Result value (the
 * outcome or its failure), as the SDK's defensive file helpers do.
 */
public final class FileExtensions {
    private FileExtensions() {
    }

    /** The file itself when it exists, else null. */
    public static <T extends File> T takeIfExists(T file) {
        return FileExtKt.takeIfExists(file);
    }

    /** The file itself when it doesn't exist yet, else null. */
    public static <T extends File> T takeIfNotExists(T file) {
        return FileExtKt.takeUnlessExists(file);
    }

    public static Object makeDirectory(File file) {
        return FileExtKt.mkdirDefensive(file);
    }

    public static Object makeDirectories(File file) {
        return FileExtKt.mkdirsDefensive(file);
    }

    public static Object createNewFile(File file) {
        return FileExtKt.createNewFileDefensive(file);
    }

    public static Object deleteDirectory(File file) {
        return FileExtKt.deleteRecursivelyDefensive(file);
    }
}
