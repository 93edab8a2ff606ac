/*
 * Static providers for values tagged with NamedBinding names: the schema version, the SQLite
 * database name and the app's package name, plus the default StoreConfig.
 */
package o;

import android.content.Context;

public abstract class TransportUtils {

    @NamedBinding(value = "SCHEMA_VERSION")
    static int getSchemaVersion() {
        return DatabaseSchema.VERSION;
    }

    @NamedBinding(value = "SQLITE_DB_NAME")
    static String getDatabaseName() {
        return "com.google.android.datatransport.events";
    }

    @ScopedSingleton
    @NamedBinding(value = "PACKAGE_NAME")
    static String getPackageName(Context context) {
        // The result depends on the given Context, unlike the other providers, which return
        // constants.
        return context.getPackageName();
    }

    static StoreConfig getRegistry() {
        return StoreConfig.DEFAULT;
    }
}
