package com.instabug.library.sessionreplay;

import com.instabug.library.internal.filestore.FileOperation;
import com.instabug.library.sessionreplay.monitoring.FileNotExistException;
import com.instabug.library.sessionreplay.monitoring.LogZipException;
import com.instabug.library.util.extenstions.FileExtensions;
import com.instabug.library.util.extenstions.StreamExtensions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import runtime.Result;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.FilesKt;

/**
 * Handles compression of a session's screenshot files.
 *
 * <p>The files of the session's screenshots directory are zipped into a single archive,
 * after which the screenshots directory is removed.
 *
 * @see SessionDirectory Represents the directory structure for session logs
 */
public final class LogFilesZipper implements FileOperation {

    /**
     * Safely zips the session's screenshot files into a compressed archive.
     *
     * @param sessionDirectory The session directory containing the files to be zipped
     * @throws LogZipException If any error occurs during the zipping process
     */
    public void zipSessionLogs(SessionDirectory sessionDirectory) throws LogZipException {
        Intrinsics.checkNotNullParameter(sessionDirectory, "input");

        Object objectIsEmpty;
        try {
            Result.Companion companion = Result.Companion;
            File screenshotsDir = sessionDirectory.getScreenshotsDirectory();
            // Null when the directory is missing or cannot be listed; then nothing happens and the
            // call succeeds.
            File[] listFiles = screenshotsDir.listFiles();
            if (listFiles != null) {
                List<File> filesList = new ArrayList<>();
                for (File element : listFiles) {
                    // Only top-level files are zipped; subdirectories and their contents are
                    // skipped.
                    if (!element.isDirectory()) {
                        filesList.add(element);
                    }
                }

                // With no files, no archive is created and the directory is left alone.
                if (filesList.isEmpty()) {
                    filesList = null;
                }
                if (filesList != null) {
                    File cpFile = sessionDirectory.getScreenshotsCpFile();
                    zipFiles(cpFile, filesList);
                    Unit unit = Unit.INSTANCE;
                    // Runs only after zipFiles returned normally, so the screenshots directory is
                    // passed on only once the archive is written and closed.
                    FilesKt.deleteRecursively(sessionDirectory.getScreenshotsDirectory());
                }
            }
            objectIsEmpty = Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable fileException) {
            Result.Companion companion2 = Result.Companion;
            objectIsEmpty = Result.constructor_impl(ResultKt.createFailure(fileException));
        }
        // Any failure, including a missing writable file, leaves as LogZipException; the call
        // after it cannot throw because failures have already left here.
        Throwable error = Result.exceptionOrNull_impl(objectIsEmpty);
        if (error != null) {
            throw new LogZipException(error);
        }
        ResultKt.throwOnFailure(objectIsEmpty);
    }

    @Override // com.instabug.library.internal.filestore.FileOperation
    public Object invoke(Object input) throws LogZipException {
        zipSessionLogs((SessionDirectory) input);
        return Unit.INSTANCE;
    }

    /**
     * Creates and initializes a ZIP output stream for a specified file.
     *
     * @param file The target file for ZIP output
     * @return A configured ZipOutputStream ready for writing
     * @throws FileNotExistException If the file cannot be created or accessed
     * @throws FileNotFoundException If the file cannot be found
     */
    private ZipOutputStream createZipStream(File file) throws FileNotExistException, FileNotFoundException {
        File fileParent = file.getParentFile();
        if (fileParent != null) {
            File parent = fileParent;
            File parentDir = parent.exists() ? parent : null;
            if (parentDir == null) {
                FileExtensions.createDirectory(fileParent);
                Unit unit = Unit.INSTANCE;
            }
        }

        File fileFile = file;
        File file3 = fileFile.exists() ? fileFile : null;
        if (file3 == null) {
            FileExtensions.createFile(file);
            Unit unit2 = Unit.INSTANCE;
        }

        File newLogFile = FileExtensions.getWritableFile(file);
        if (newLogFile == null) {
            String absolutePath = file.toString();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "this.toString()");
            String str = absolutePath;
            throw new FileNotExistException(str);
        }


        // Not in append mode: an existing archive at this path is overwritten.
        FileOutputStream fos = new FileOutputStream(newLogFile);
        ZipOutputStream zos = new ZipOutputStream(fos);

        return zos;
    }

    /**
     * Compresses a list of files into a single ZIP archive.
     *
     * @param file The target file for the ZIP archive
     * @param filesToZip The list of files to be compressed
     * @throws FileNotExistException If the target file cannot be created
     * @throws IOException If the source files cannot be read or the archive cannot be written
     */
    private void zipFiles(File file, List<File> filesToZip) throws FileNotExistException, IOException {
        // The stream is closed in finally on success and failure, which writes the end of the
        // archive; a close error is added to an earlier error.
        ZipOutputStream zipFileStream = createZipStream(file);
        Throwable throwable = null;

        try {
            Iterator<File> iterator = filesToZip.iterator();

            while (iterator.hasNext()) {
                File file3 = iterator.next();
                addFileToZip(zipFileStream, file3);
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable zipError) {
            throwable = zipError;
            throw zipError;
        } finally {
            CloseableKt.closeFinally(zipFileStream, throwable);
        }
    }

    /**
     * Adds a single file to the ZIP stream.
     *
     * @param file The file to be added to the archive
     * @throws IOException If any error occurs during file reading or stream operations
     */
    private void addFileToZip(ZipOutputStream zipStream, File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        // Entries use the bare file name, so the archive is flat; the file is opened before the
        // entry, so a missing file fails before the entry is added.
        zipStream.putNextEntry(new ZipEntry(file.getName()));
        Throwable throwable = null;
        try {
            StreamExtensions.copyFrom(zipStream, fis,
                    0, 2, null);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable copyError) {
            throwable = copyError;
            throw copyError;
        } finally {
            CloseableKt.closeFinally(fis, throwable);
        }
    }
}
