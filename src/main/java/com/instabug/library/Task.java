package com.instabug.library;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.io.FilesKt;

/** A session replay directory owner: its files directory, its spans' directories and the current span. */
public interface Task {
    void deleteFilesDirectory();

    Object getCurrentSpanDirectory() throws InterruptedException, ExecutionException;

    File getFilesDirectory();

    List getOldSpansDirectories() throws InterruptedException, ExecutionException;

    void setCurrentSpanId(String spanId);

    /** The interface's default bodies, as Kotlin compiles them. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** deleteFilesDirectory's default: the files directory is deleted with all it holds. */
        public static void register(Task task) {
            File directory = task.getFilesDirectory();
            if (directory != null) {
                FilesKt.deleteRecursively(directory);
            }
        }
    }
}
