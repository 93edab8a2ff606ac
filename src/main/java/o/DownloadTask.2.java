/*
 * Downloads one URL into a file under a folder taken from the request, reporting START, PROGRESS,
 * ERROR, CANCEL and COMPLETE to a listener. download stores the listener and calls execute, which
 * starts the work. doInBackground connects, creates the base and target folders, and checks that
 * the file name stays inside the target folder. It then hands the streams to writeToFile, which
 * copies the data while publishing percentages and passes the final percentage to checkCompletion.
 * The shared failed flag decides whether onPostExecute reports COMPLETE.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.garmeza.feature.downloader.DownloadState;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class DownloadTask extends AsyncTask2<DownloadRequest, String, DownloadRequest>
        implements Downloadable {


    /**
     * Set in doInBackground from the request's root path and created with mkdir when it does not
     * exist.
     */
    private File baseFolder;
    /**
     * Folder the file is written into, and the boundary that requireInsideFolder checks the file
     * path against.
     */
    private File targetFolder;
    private DownloadListener listener;
    /**
     * Set by any exception or incomplete copy and never cleared. It is volatile because
     * doInBackground writes it and onPostExecute reads it, and these may run on different threads.
     */
    private volatile boolean failed;


    @Override
    public void cancel() {
        cancelTask();
    }


    @Override
    public void execute(DownloadRequest state) {
        Intrinsics.checkNotNullParameter(state, "params");
        super.execute(state);
        DownloadListener downloadListener = this.listener;
        if (downloadListener != null) {
            // The listener gets no message here, so the second argument takes the interface's
            // default.
            DownloadListener.DefaultImpls.onStateChanged$default(downloadListener, DownloadState.START, null, 2, null);
        }

    }

    @Override
    public DownloadRequest doInBackground(DownloadRequest downloadRequest) {
        // The outer catch handles exceptions thrown by flush or close in the finally block, which
        // escape undeclared through sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(downloadRequest, "request");
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                String url = downloadRequest.getUrl();
                URL downloadUrl = new URL(url);
                URLConnection urlConnection = downloadUrl.openConnection();
                urlConnection.connect();
                // mkdir creates only the last path element, so if the target lies inside the base
                // folder, the base folder must be made first.
                baseFolder = FileUtils2.getBaseFolder(downloadRequest.getRootPath());
                File appFolder = baseFolder;
                if (appFolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appFolder");
                    appFolder = null;
                }
                if (!appFolder.exists()) {
                    File appFolder2 = baseFolder;
                    if (appFolder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appFolder");
                        appFolder2 = null;
                    }
                    appFolder2.mkdir();
                }
                targetFolder = FileUtils2.getFolder(downloadRequest.getFolderName(),
                        downloadRequest.getRootPath());
                File folder2 = targetFolder;
                if (folder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("folder");
                    folder2 = null;
                }
                if (!folder2.exists()) {
                    File folder = targetFolder;
                    if (folder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("folder");
                        folder = null;
                    }
                    folder.mkdir();
                }
                // getContentLength returns -1 when the length is unknown, and writeToFile then
                // publishes no percentages.
                int totalBytes = urlConnection.getContentLength();
                // openStream opens its own connection to the same URL, so the earlier
                // urlConnection supplies only the content length.
                inputStream = new BufferedInputStream(downloadUrl.openStream(), 8192);
                File targetFolder = this.targetFolder;
                if (targetFolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("folder");
                    targetFolder = null;
                }
                String path = targetFolder.getAbsoluteFile().toString();
                String fileName = downloadRequest.getFileName();
                String pathWithFileName = path + "/" + fileName;
                // Rejects names such as "../x" that would resolve outside the target folder before
                // FileOutputStream creates anything. The resulting IOException is reported below
                // as ERROR.
                requireInsideFolder(targetFolder, new File(pathWithFileName));
                outputStream = new FileOutputStream(pathWithFileName);
                writeToFile(totalBytes, inputStream, outputStream, downloadRequest);
            } catch (Exception e) {
                // The request is still returned, so onPostExecute runs, sees failed and skips
                // COMPLETE.
                failed = true;
                DownloadListener downloadListener = listener;
                if (downloadListener != null) {
                    downloadListener.onStateChanged(DownloadState.ERROR, e.getMessage());
                }
            } finally {
                // The streams stay null if the failure happened before they were opened.
                if (outputStream != null) {
                    outputStream.flush();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            return downloadRequest;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies the input in 1024-byte chunks until end of stream or until the active flag turns
     * false. For example, with totalBytes 2000 the first chunk gives 100*1024/2000 = 51. The
     * product is computed as a long, so large files do not overflow an int.
     */
    public final void writeToFile(int totalBytes, InputStream inputStream, OutputStream outputStream, DownloadRequest downloadRequest) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "input");
        Intrinsics.checkNotNullParameter(outputStream, "output");
        Intrinsics.checkNotNullParameter(downloadRequest, "request");
        int readBytes = 0;
        int progressPercentage = 0;
        byte[] data = new byte[1024];
        long totalBytesRead = 0L;
        // read runs before the flag check, so when the task is stopped the chunk just read is
        // neither written nor counted.
        while ((readBytes = inputStream.read(data)) != -1 && Intrinsics.areEqual(getActiveFlag().get(), true)) {
            totalBytesRead += readBytes;
            if (totalBytes > 0) {
                progressPercentage = (int) (100 * totalBytesRead / totalBytes);
                publishProgress(progressPercentage + "");
            }
            outputStream.write(data, 0, readBytes);
        }
        // With an unknown length no percentage is ever computed, so reaching end of stream counts
        // as 100.
        if (totalBytes <= 0 && readBytes == -1) {
            progressPercentage = 100;
        }
        checkCompletion(progressPercentage, downloadRequest);
    }

    /**
     * Any percentage other than exactly 100, such as 51 after a stop or a short body, deletes the
     * file that FileUtils2.getFile resolves from the request. It then reports CANCEL rather than
     * ERROR.
     */
    public final void checkCompletion(int progressPercentage, DownloadRequest downloadRequest) {
        Intrinsics.checkNotNullParameter(downloadRequest, "request");
        if (progressPercentage != 100) {
            FileUtils2.getFile(downloadRequest.getFolderName(),
                    downloadRequest.getFileName(), downloadRequest.getRootPath()).delete();
            failed = true;

            DownloadListener downloadListener = this.listener;
            if (downloadListener != null) {
                DownloadListener.DefaultImpls.onStateChanged$default(downloadListener, DownloadState.CANCEL, null, 2, null);
            }
        }
    }

    @Override
    public void onProgressUpdate(String msg) {
        super.onProgressUpdate(msg);
        DownloadListener downloadListener = listener;
        if (downloadListener != null) {
            // msg carries the percentage as text, for example "51".
            downloadListener.onStateChanged(DownloadState.PROGRESS, msg);
        }
    }

    @Override
    public void onPostExecute(DownloadRequest downloadRequest) {
        super.onPostExecute(downloadRequest);
        DownloadListener downloadListener = listener;
        // COMPLETE is sent only when neither the catch in doInBackground nor checkCompletion set
        // failed.
        if (downloadListener != null && !failed) {
            DownloadListener.DefaultImpls.onStateChanged$default(downloadListener, DownloadState.COMPLETE, null, 2, null);
        }
        // Runs after every run, whether it failed or succeeded.
        cancelTask();
    }

    @Override
    public void download(DownloadRequest downloadRequest, DownloadListener listener) {
        Intrinsics.checkNotNullParameter(downloadRequest, "downloadRequest");
        Intrinsics.checkNotNullParameter(listener, "updater");
        // Stored before execute so that START and every later state reach this listener.
        this.listener = listener;
        execute(downloadRequest);
    }

    /**
     * Canonical paths resolve ".." and symbolic links. Path.startsWith compares whole name
     * elements, so /a/bc does not count as inside /a/b. A target equal to the folder itself is
     * rejected too.
     */
    private static void requireInsideFolder(File folder, File file) throws IOException {
        File base = folder.getCanonicalFile();
        File target = file.getCanonicalFile();
        if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
            throw new IOException("Invalid file name: " + file.getName());
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast rethrows the same Throwable. The RuntimeException return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
