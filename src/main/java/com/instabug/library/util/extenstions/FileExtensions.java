package com.instabug.library.util.extenstions;

import com.instabug.library.internal.filestore.StorageFile;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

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

    /** The file as a storage file under its parent, or null when it has no parent. */
    public static StorageFile toStorageFile(File file) {
        File parent = file.getParentFile();
        return parent != null ? new StorageFile(parent, file.getName()) : null;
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

    /** Deletes the file; the Result value holds whether it was deleted, or the failure. */
    public static Object deleteSafely(File file) {
        return FileExtKt.deleteDefensive(file);
    }

    /** Makes the directory (its parent must exist); the outcome is not checked here. */
    public static void createDirectory(File file) {
        file.mkdir();
    }

    /** Makes the directory with any missing parents; the outcome is not checked here. */
    public static void ensureDirectory(File file) {
        file.mkdirs();
    }

    /** Creates the empty file when it doesn't exist yet. */
    public static void createFile(File file) {
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The file itself when it exists and can be written, else null. */
    public static File getWritableFile(File file) {
        return file.exists() && file.canWrite() ? file : null;
    }

    /** Deletes the file; a file that can't be deleted is left as it is. */
    public static void deleteQuietly(File file) {
        file.delete();
    }
}
