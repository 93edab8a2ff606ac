package app;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one FileStore per file name so every caller of a given file locks the same object in read,
 * write and delete.
 */
public class FileStore {
    /**
     * Guarded by the FileStore class lock in getInstance; keyed by file name only.
     */
    private static final Map<String, FileStore> instances = new HashMap<>();
    private final Context context;
    private final String fileName;

    private FileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    // Synchronized writing of ColorData.
    public Void write(ColorData data) throws IOException {
        synchronized (this) {
            // MODE_PRIVATE truncates the file, so each write replaces the whole previous content.
            OutputStream fOut = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // Ensure that the OutputStream is closed.
            try {
                fOut.write(data.toString().getBytes("UTF-8"));
            } finally {
                fOut.close();
            }
        }

        // Returns Void so the method can be used where a value-returning callable is expected.
        return null;
    }

    // Synchronized reading of ColorData.
    public ColorData read() throws IOException {
        synchronized (this) {
            InputStream fIn = null;
            // Ensure that the InputStream is closed.
            try {
                // Opened inside try so a missing file reaches the catch and yields null instead of
                // throwing.
                fIn = context.openFileInput(fileName);
                // Get the file length and create a byte array of the same length
                byte[] buffer = new byte[fIn.available()];
                // Read the data from the file into the byte array
                fIn.read(buffer, 0, buffer.length);
                // Convert the content of the byte array into a string, with "UTF-8" encoding and create a json object with the resulting string
                String json = new String(buffer, "UTF-8");
                // Try to construct a new ColorData with json object
                return ColorData.fromJson(new JSONObject(json));

            } catch (JSONException | FileNotFoundException e) {
                // A missing file or invalid JSON yields no data.
                return null;
            } finally {
                // Stays null when opening failed, so there is nothing to close.
                if (fIn != null) {
                    fIn.close();
                }
            }
        }

    }

    // Synchronized file deletion.
    public Void delete() {
        synchronized (this) {
            context.deleteFile(fileName);
        }

        return null;
    }

    /**
     * The context is only used the first time a file name is seen; later calls with another
     * context get the existing instance.
     */
    public static FileStore getInstance(Context context, String fileName) {
        synchronized (FileStore.class) {
            if (!instances.containsKey(fileName)) {
                instances.put(fileName, new FileStore(context, fileName));
            }

            return instances.get(fileName);
        }
    }

    String getFileName() {
        return fileName;
    }
}
