/*
 * Process-wide typed key/value store over the SharedPreferences file FirebasePerfSharedPrefs.
 * initAsync opens the file on a single-thread executor, off the caller's thread. Until that
 * finishes, every getter, putter and remove starts another open attempt with the FirebaseApp
 * context and then returns empty, false or nothing. Getters return ConfigResult.empty() for a null
 * key, a missing key or a value of the wrong type. Writes go through apply(), so they are queued
 * and the method returns as soon as the edit is accepted.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PerfPrefsStore {

    /**
     * volatile so that callers see the handle written on the executor thread without taking a
     * lock.
     */
    private volatile SharedPreferences sharedPreferences;

    /**
     * A single worker from getInstance, so queued open tasks run one after another.
     */
    private final ExecutorService executorService;

    static {
        // Shared runtime setup that has to run before this class is used.
        LibraryInit.run();
    }

    public PerfPrefsStore(ExecutorService executorService) {
        this.executorService = executorService;
    }
    /**
     * Written only under the class lock in getInstance.
     */
    private static PerfPrefsStore instance = null;

    /**
     * Lazily creates one shared instance, backed by a single-thread executor, on first call.
     */
    public static PerfPrefsStore getInstance() {
        synchronized (PerfPrefsStore.class) {
            if (instance == null) {
                instance = new PerfPrefsStore(Executors.newSingleThreadExecutor());
            }
        }
        return instance;
    }

    /**
     * Only queues the open and returns at once. A null context, or an already open handle, makes
     * it do nothing.
     */
    public void initAsync(final Context context) {
        synchronized (this) {
            if (this.sharedPreferences == null && context != null) {
                // The synchronized block serializes only the scheduling, not the task. Several
                // calls can therefore queue tasks before the first one runs.
                this.executorService.execute(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        // The null check is repeated inside the task so that tasks queued later do
                        // not reopen the file.
                        if (PerfPrefsStore.this.sharedPreferences == null && context != null) {
                            // Mode 0 is Context.MODE_PRIVATE.
                            PerfPrefsStore.this.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Synchronous form of initAsync that opens the file on the calling thread.
     */
    void init(Context context) {
        if (this.sharedPreferences == null && context != null) {
            this.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
        }
    }

    public ConfigResult<Boolean> getBoolean(String str) {
        Context appContext;
        if (str == null) {
            return ConfigResult.empty();
        }
        if (this.sharedPreferences == null) {
            appContext = getAppContext();
            initAsync(appContext);
            // This can still be null because initAsync has only queued the open. The caller gets
            // empty and must ask again later.
            if (this.sharedPreferences == null) {
                return ConfigResult.empty();
            }
        }
        // Separates an absent key from a stored false, which getBoolean alone would not show.
        if (!this.sharedPreferences.contains(str)) {
            return ConfigResult.empty();
        }
        try {
            return ConfigResult.of(Boolean.valueOf(this.sharedPreferences.getBoolean(str, false)));
        } catch (ClassCastException e) {
            e.getMessage();
            return ConfigResult.empty();
        }
    }

    public void remove(String str) {
        if (str == null) {
            return;
        }
        if (this.sharedPreferences == null) {
            initAsync(getAppContext());
            if (this.sharedPreferences == null) {
                return;
            }
        }
        // apply() writes in the background, so a read right after this sees the removal in memory
        // before it reaches disk.
        this.sharedPreferences.edit().remove(str).apply();
    }

    public boolean putBoolean(String str, boolean z) {
        Context appContext;
        if (str == null) {
            return false;
        }
        if (this.sharedPreferences == null) {
            appContext = getAppContext();
            initAsync(appContext);
            if (this.sharedPreferences == null) {
                // false means the file was not open yet and nothing was written.
                return false;
            }
        }
        this.sharedPreferences.edit().putBoolean(str, z).apply();
        return true;
    }

    public ConfigResult<String> getString(String str) {
        Context appContext;
        if (str == null) {
            return ConfigResult.empty();
        }
        if (this.sharedPreferences == null) {
            appContext = getAppContext();
            initAsync(appContext);
            if (this.sharedPreferences == null) {
                return ConfigResult.empty();
            }
        }
        if (!this.sharedPreferences.contains(str)) {
            return ConfigResult.empty();
        }
        try {
            return ConfigResult.of(this.sharedPreferences.getString(str, ""));
        } catch (ClassCastException e) {
            e.getMessage();
            return ConfigResult.empty();
        }
    }

    public boolean putString(String str, String str2) {
        Context appContext;
        if (str == null) {
            return false;
        }
        if (this.sharedPreferences == null) {
            appContext = getAppContext();
            initAsync(appContext);
            if (this.sharedPreferences == null) {
                return false;
            }
        }
        // A null value deletes the key instead of storing null, and still reports success.
        if (str2 == null) {
            this.sharedPreferences.edit().remove(str).apply();
            return true;
        }
        this.sharedPreferences.edit().putString(str, str2).apply();
        return true;
    }

    public ConfigResult<Float> getFloat(String str) {
        Context appContext;
        if (str == null) {
            return ConfigResult.empty();
        }
        if (this.sharedPreferences == null) {
            appContext = getAppContext();
            initAsync(appContext);
            if (this.sharedPreferences == null) {
                return ConfigResult.empty();
            }
        }
        // As in the other getters, a missing key gives empty rather than the default 0.0f.
        if (!this.sharedPreferences.contains(str)) {
            return ConfigResult.empty();
        }
        try {
            return ConfigResult.of(Float.valueOf(this.sharedPreferences.getFloat(str, 0.0f)));
        } catch (ClassCastException e) {
            e.getMessage();
            return ConfigResult.empty();
        }
    }

    public boolean putFloat(String str, float f) {
        Context appContext;
        if (str == null) {
            return false;
        }
        if (this.sharedPreferences == null) {
            appContext = getAppContext();
            initAsync(appContext);
            if (this.sharedPreferences == null) {
                return false;
            }
        }
        this.sharedPreferences.edit().putFloat(str, f).apply();
        return true;
    }

    public ConfigResult<Long> getLong(String str) {
        Context appContext;
        if (str == null) {
            return ConfigResult.empty();
        }
        if (this.sharedPreferences == null) {
            appContext = getAppContext();
            initAsync(appContext);
            if (this.sharedPreferences == null) {
                return ConfigResult.empty();
            }
        }
        if (!this.sharedPreferences.contains(str)) {
            return ConfigResult.empty();
        }
        try {
            // A value stored with putInt is not a long, so it throws ClassCastException and ends
            // up empty.
            return ConfigResult.of(Long.valueOf(this.sharedPreferences.getLong(str, 0L)));
        } catch (ClassCastException e) {
            e.getMessage();
            return ConfigResult.empty();
        }
    }

    public boolean putLong(String str, long j) {
        Context appContext;
        if (str == null) {
            return false;
        }
        if (this.sharedPreferences == null) {
            appContext = getAppContext();
            initAsync(appContext);
            if (this.sharedPreferences == null) {
                return false;
            }
        }
        // Returns true once the edit is queued, not once it is on disk.
        this.sharedPreferences.edit().putLong(str, j).apply();
        return true;
    }

    /**
     * Returns null when no default FirebaseApp has been initialized, because getInstance then
     * throws IllegalStateException. The callers pass that null to initAsync, which then does
     * nothing.
     */
    private static Context getAppContext() {
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        return FirebaseApp.getInstance().getApplicationContext();
    }
}
