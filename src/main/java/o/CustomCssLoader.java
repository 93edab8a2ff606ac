/*
 * Keeps two downloaded assets under a caller-given base path: a zipped web bundle unpacked into a
 * haptik folder, and one custom CSS file. updateBundle compares the version in a remote manifest
 * with the one stored in PrefsHolder.helper, and unzips a fresh bundle only when they differ or
 * the folder is gone, reporting DownloadStatus values as it goes. loadCustomCss either reuses the
 * cached CSS or fetches it again, based on a stored timestamp, a stored URL and whether the file
 * exists. PrefsHolder.helper must be set before any call, and the Async entry points run the work
 * on a new thread.
 */
package o;

import android.content.SharedPreferences;

import ai.haptik.android.wrapper.sdk.DownloadStatus;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class CustomCssLoader {

    /**
     * Only instance; every method here is static, so all shared state lives in preferences and on
     * disk.
     */
    public static final CustomCssLoader INSTANCE = new CustomCssLoader();

    /**
     * Blocks on network and disk. The callback first sees DOWNLOADING, then AVAILABLE or
     * NOT_AVAILABLE, unless some other Throwable escapes first.
     */
    public static final void updateBundle(Callback updateBundleStatus, String filePath) {
        try {
            Intrinsics.checkNotNullParameter(updateBundleStatus, "$updateBundleStatus");
            Intrinsics.checkNotNullParameter(filePath, "$filePath");
            try {
                updateBundleStatus.invoke(DownloadStatus.DOWNLOADING);
                // The remote version.json must hold "webSDKVersion" and "package-path". If either
                // key is missing, getString throws a JSONException, which the catch below
                // reports as NOT_AVAILABLE.
                JSONObject versionJson = new JSONObject(new String(Http.readBytes(new URL("https://toolassets.haptikapi.com/platform/javascript-xdk/production/wrapper_sdk/version.json")), Encodings.defaultCharset));
                String latestBundleVersion = versionJson.getString("webSDKVersion");
                String bundleUrl = versionJson.getString("package-path");
                // The trailing separator matters because downloadAndUnzip appends entry names
                // directly, e.g. "/files" becomes "/files/haptik/" + "index.js".
                String bundlePath = Intrinsics.stringPlus(filePath, (Object) "/haptik/");
                SharedPreferences preferences = PrefsHolder.helper;
                if (preferences == null) {
                    Intrinsics.throwUninitializedProperty("helper");
                    throw null;
                }
                String savedVersion = preferences.getString("bundle_version_number", "");
                Intrinsics.checkNotNull((Object) savedVersion);
                Intrinsics.checkNotNullExpressionValue(savedVersion, "helper.getString(BUNDLE_VERSION, \"\")!!");
                // Downloads unless the stored version equals the manifest's and the folder exists.
                // Stored A with remote B re-downloads, and a deleted folder forces a download even
                // when the versions match.
                if (!Intrinsics.areEqual((Object) savedVersion, (Object) latestBundleVersion) || !new File(bundlePath).exists()) {
                    Intrinsics.checkNotNullExpressionValue(bundleUrl, "bundleUrl");
                    // Any IOException here, including an entry refused by entryFile, lands in the
                    // NOT_AVAILABLE branch.
                    downloadAndUnzip(bundleUrl, bundlePath);
                }
                // AVAILABLE fires before the version is persisted, and apply() writes
                // asynchronously, so preferences may briefly lag behind this report.
                updateBundleStatus.invoke(DownloadStatus.AVAILABLE);
                Intrinsics.checkNotNullExpressionValue(latestBundleVersion, "latestBundleVersion");
                Intrinsics.checkNotNullParameter(latestBundleVersion, "value");
                SharedPreferences preferences2 = PrefsHolder.helper;
                if (preferences2 == null) {
                    Intrinsics.throwUninitializedProperty("helper");
                    throw null;
                }
                SharedPreferences.Editor edit = preferences2.edit();
                String versionKey = "bundle_version_number";
                edit.putString(versionKey, latestBundleVersion);
                edit.apply();
            } catch (IOException | JSONException e) {
                // Wipes the recorded version after reporting failure, so a folder left by this
                // attempt is not matched to any manifest version later.
                updateBundleStatus.invoke(DownloadStatus.NOT_AVAILABLE);
                Intrinsics.checkNotNullParameter("", "value");
                SharedPreferences preferences3 = PrefsHolder.helper;
                if (preferences3 == null) {
                    Intrinsics.throwUninitializedProperty("helper");
                    throw null;
                }
                SharedPreferences.Editor edit2 = preferences3.edit();
                String versionKey2 = "bundle_version_number";
                edit2.putString(versionKey2, "");
                edit2.apply();
            }
        } catch (Throwable undeclared) {
            // Any other Throwable leaves through sneakyThrow without a
            // status callback or a preference update.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Copies the body at url into <filePath>/haptik-custom-css/haptik-custom-css.css, replacing
     * any earlier copy, then stores that path and the current time and returns the path.
     * IOExceptions leave undeclared through sneakyThrow, which is why loadCustomCss can still
     * catch them.
     */
    public static String downloadCustomCss(String url, String filePath) {
        try {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            String cssDir = Intrinsics.stringPlus(filePath, (Object) "/haptik-custom-css/");
            new File(cssDir).mkdirs();
            URL cssUrl = new URL(url);
            cssUrl.openConnection();
            InputStream openStream = cssUrl.openStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(openStream);
            FileOutputStream fileOutputStream = new FileOutputStream(Intrinsics.stringPlus(cssDir, (Object) "haptik-custom-css.css"));
            // At most 4096 bytes arrive per read, so a 10,000-byte body needs at least three
            // writes; -1 marks the end of the stream.
            byte[] buffer = new byte[4096];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    fileOutputStream.close();
                    bufferedInputStream.close();
                    openStream.close();
                    String path = new File(Intrinsics.stringPlus(cssDir, (Object) "haptik-custom-css.css")).getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "localFilePath");
                    Intrinsics.checkNotNullParameter(path, "value");
                    SharedPreferences preferences = PrefsHolder.helper;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedProperty("helper");
                        throw null;
                    }
                    SharedPreferences.Editor edit = preferences.edit();
                    String pathKey = "custom_css_file_local_path";
                    edit.putString(pathKey, path);
                    edit.apply();
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences preferences2 = PrefsHolder.helper;
                    if (preferences2 == null) {
                        Intrinsics.throwUninitializedProperty("helper");
                        throw null;
                    }
                    SharedPreferences.Editor edit2 = preferences2.edit();
                    String timestampKey = "custom_css_download_timestamp";
                    edit2.putLong(timestampKey, currentTimeMillis);
                    edit2.apply();
                    return path;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reports once through callback: CssResult(true, path) for a reused or newly downloaded file,
     * and CssResult(false, message) on IOException. An unset PrefsHolder.helper throws an error
     * that this catch does not handle.
     */
    public static final void loadCustomCss(long cacheDuration, String customCSSFileURL, String filePath, Callback callback) {
        Intrinsics.checkNotNullParameter(customCSSFileURL, "$customCSSFileURL");
        Intrinsics.checkNotNullParameter(filePath, "$filePath");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        try {
            // lets the catch below receive the IOException that downloadCustomCss throws undeclared
            if (false) {
                throw (IOException) null;
            }
            SharedPreferences preferences = PrefsHolder.helper;
            if (preferences == null) {
                Intrinsics.throwUninitializedProperty("helper");
                throw null;
            }
            // With no saved timestamp, elapsed time is measured from this fixed default instead.
            long lastDownloadTime = preferences.getLong("custom_css_download_timestamp", 1640975400000L);
            SharedPreferences preferences2 = PrefsHolder.helper;
            if (preferences2 == null) {
                Intrinsics.throwUninitializedProperty("helper");
                throw null;
            }
            String savedUrl = preferences2.getString("custom_css_file_url", "");
            Intrinsics.checkNotNull((Object) savedUrl);
            Intrinsics.checkNotNullExpressionValue(savedUrl, "helper.getString(CUSTOM_CSS_FILE_URL, \"\")!!");
            CssCacheConfig.Companion companion = CssCacheConfig.COMPANION;
            long currentTimeMillis = System.currentTimeMillis();
            CssCacheConfig.Companion companion2 = CssCacheConfig.COMPANION;
            // Downloads when the cache window has run out, the URL differs from the stored one, or
            // the file is missing. Integer division truncates: with a unit of 1000 ms and a
            // cacheDuration of 60, 59,999 ms elapsed gives 59 and reuses the file, while 60,000
            // gives 60 and downloads.
            if ((currentTimeMillis - lastDownloadTime) / CssCacheConfig.durationUnitMillis >= cacheDuration || !Intrinsics.areEqual((Object) savedUrl, (Object) customCSSFileURL) || !new File(Intrinsics.stringPlus(filePath, (Object) "/haptik-custom-css/haptik-custom-css.css")).exists()) {
                callback.invoke(new CssResult(true, downloadCustomCss(customCSSFileURL, filePath)));
                return;
            }
            SharedPreferences preferences3 = PrefsHolder.helper;
            if (preferences3 == null) {
                Intrinsics.throwUninitializedProperty("helper");
                throw null;
            }
            // The cached branch returns the stored path, not the file checked above; the two match
            // only while filePath is unchanged since the last download.
            String localPath = preferences3.getString("custom_css_file_local_path", "");
            Intrinsics.checkNotNull((Object) localPath);
            Intrinsics.checkNotNullExpressionValue(localPath, "helper.getString(CUSTOM_CSS_FILE_LOCAL_PATH, \"\")!!");
            callback.invoke(new CssResult(true, localPath));
        } catch (IOException e) {
            // E.g. "Error while downloading Custom CSS file (timeout)"; a null message appears as
            // "(null)".
            StringBuilder sb = new StringBuilder("Error while downloading Custom CSS file (");
            sb.append((Object) e.getMessage());
            sb.append(')');
            callback.invoke(new CssResult(false, sb.toString()));
        }
    }

    /**
     * Streams the zip from bundleUrl entry by entry: directories become folders and files are
     * copied out in 4096-byte chunks. FileOutputStream needs the parent folder to exist, so
     * directory entries must come before their files or the copy fails with IOException. The first
     * failure abandons the rest of the archive.
     */
    public static void downloadAndUnzip(String bundleUrl, String targetDir) throws IOException {
        new File(targetDir).mkdirs();
        URL url = new URL(bundleUrl);
        url.openConnection();
        DataInputStream dataInputStream = new DataInputStream(url.openStream());
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(dataInputStream));
        while (true) {
            ZipEntry nextEntry = zipInputStream.getNextEntry();
            if (nextEntry != null) {
                String name = nextEntry.getName();
                File entryFile = entryFile(targetDir, name);
                if (nextEntry.isDirectory() != true) {
                    BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(entryFile));
                    byte[] buffer = new byte[4096];
                    while (true) {
                        // ZipInputStream.read returns -1 at the end of the current entry, which
                        // limits each copy to one file.
                        int read = zipInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.close();
                } else {
                    entryFile.mkdirs();
                }
            } else {
                zipInputStream.close();
                dataInputStream.close();
                return;
            }
        }
    }

    /**
     * Appends name to targetDir as text, so targetDir must end with a separator, then requires the
     * canonical result to equal targetDir or sit under it. With base /data/haptik, a name of
     * ../haptik2/x resolves to /data/haptik2/x; a bare startsWith would accept it, but the added
     * separator rejects it. A name of ../x is rejected too.
     */
    private static File entryFile(String targetDir, String name) throws IOException {
        String basePath = new File(targetDir).getCanonicalPath();
        File file = new File(Intrinsics.stringPlus(targetDir, (Object) name));
        String canonical = file.getCanonicalPath();
        if (!canonical.equals(basePath) && !canonical.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry is outside the target directory: " + name);
        }
        return file;
    }

    /**
     * Starts a new thread per call and returns at once; updateBundleStatus runs on that thread,
     * not the caller's.
     */
    public static void updateBundleAsync(String filePath, Callback<? super DownloadStatus, VoidResult> updateBundleStatus) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(updateBundleStatus, "updateBundleStatus");
        new Thread(() -> updateBundle(updateBundleStatus, filePath)).start();
    }

    public static void loadCustomCssAsync(String customCSSFileURL, long cacheDuration, String filePath, Callback<? super CssResult, VoidResult> callback) {
        Intrinsics.checkNotNullParameter(customCSSFileURL, "customCSSFileURL");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // An empty URL is reported synchronously on the calling thread and starts no thread.
        if (customCSSFileURL.length() == 0) {
            callback.invoke(new CssResult(false, "Custom CSS URL was empty"));
            return;
        }
        new Thread(() -> loadCustomCss(cacheDuration, customCSSFileURL, filePath, callback)).start();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original Throwable is thrown unchanged.
        // The method never returns, and callers write throw only to satisfy the compiler.
        throw (T) thrown;
    }
}
