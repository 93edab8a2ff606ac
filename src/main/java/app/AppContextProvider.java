/*
 * Stores the application context in a static field that Registrar, a content provider, fills in
 * its onCreate. getContext returns null until that has run. Static helpers such as
 * ConnectivityMonitor read the context through getContext.
 */
package app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Keeps the application context for the static helpers that have no context of their own.
 */
public final class AppContextProvider {
    /**
     * Set only by Registrar.onCreate.
     */
    private static Context context;

    private AppContextProvider() {
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Registered in the manifest, so the system creates it before the application's onCreate and
     * it hands the context over. It serves no data.
     */
    public static final class Registrar extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Inside Registrar, getContext() resolves to the inherited
            // ContentProvider.getContext(), not the outer static method. Calling
            // getApplicationContext on it stores the application-wide context rather than a
            // narrower one.
            context = getContext().getApplicationContext();
            // Returning true reports the provider as loaded successfully.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every data operation does nothing. query and getType return null, insert returns no
            // Uri, and delete and update report zero rows.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
