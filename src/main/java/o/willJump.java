/*
 * Lazily builds a DefaultDiskStorage in a directory named directoryName under the root from
 * rootDirectorySupplier, and forwards each storage call to it. Every overridden method goes
 * through getDelegate, which, under the object's lock, rebuilds the delegate when none exists, no
 * directory is recorded, or the recorded directory no longer exists on disk. The delegate and its
 * directory are kept as one immutable CachedState in a volatile field, so a reader always sees a
 * matching pair. isEnabled answers false, and purgeUnexpectedResources logs instead of throwing,
 * when building or using the delegate fails with an IOException.
 */
package o;

import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.cache.disk.DefaultDiskStorage;
import com.facebook.common.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

public class willJump implements toRect {

    private static final Class<?> LOG_TAG = willJump.class;

    
    private final int version;
    private final CacheErrorLogger cacheErrorLogger;

    
    private final isViewTransitionEnabled<File> rootDirectorySupplier;
    private final String directoryName;

    
    /**
     * Starts with both parts null so the first getDelegate call creates the storage; it is always
     * replaced whole, never changed in place.
     */
    volatile CachedState cachedState;

    public willJump(
            int version,
            isViewTransitionEnabled<File> rootDirectorySupplier,
            String directoryName,
            CacheErrorLogger cacheErrorLogger) {
        this.version = version;
        this.cacheErrorLogger = cacheErrorLogger;
        this.rootDirectorySupplier = rootDirectorySupplier;
        this.directoryName = directoryName;
        cachedState = new CachedState(null, null);
    }

    @Override
    public boolean isEnabled() {
        try {
            return getDelegate().isEnabled();
        } catch (IOException ioe) {
            // An I/O failure while building the delegate, or inside its own isEnabled, is reported
            // as disabled rather than thrown.
            return false;
        }
    }

    @Override
    public com.facebook.binaryresource.BinaryResource getResource(String key, Object callerContext)
            throws IOException {
        return getDelegate().getResource(key, callerContext);
    }

    @Override
    public boolean contains(String resourceId, Object callerContext) throws IOException {
        return getDelegate().contains(resourceId, callerContext);
    }

    @Override
    public boolean touch(String resourceId, Object callerContext) throws IOException {
        return getDelegate().touch(resourceId, callerContext);
    }

    @Override
    public void purgeUnexpectedResources() {
        try {
            getDelegate().purgeUnexpectedResources();
        } catch (IOException ioe) {
            onViewAdded.logError(LOG_TAG, "purgeUnexpectedResources", ioe);
        }
    }

    @Override
    public toRect.Inserter insert(String key, Object debugInfo)
            throws IOException {
        return getDelegate().insert(key, debugInfo);
    }

    @Override
    public Collection<toRect.Entry> getEntries() throws IOException {
        return getDelegate().getEntries();
    }

    @Override
    public long removeEntry(toRect.Entry filter) throws IOException {
        return getDelegate().removeEntry(filter);
    }

    @Override
    public long removeResource(String resourceId) throws IOException {
        return getDelegate().removeResource(resourceId);
    }

    @Override
    public void clearAll() throws IOException {
        getDelegate().clearAll();
    }

    toRect getDelegate() throws IOException {
        synchronized (this) {
            // For a stale state that still records both a delegate and a directory, for example
            // after the directory was deleted from outside, the old directory is passed to
            // getNanoTime.deleteRecursively before a fresh delegate is created.
            if (isUninitialized()) {
                releaseResource();
                createDelegate();
            }
            // Reached only after createDelegate returned normally or the existing state passed the
            // checks, so the delegate here is the one just built or still valid.
            return loadLayoutDescription.checkNotNull(cachedState.delegate);
        }
    }

    private boolean isUninitialized() {
        // The volatile field is read once into a local so all three checks look at the same state.
        final CachedState current = cachedState;
        return current.delegate == null || current.file == null || !current.file.exists();
    }

    
    void releaseResource() {
        if (cachedState.delegate == null || cachedState.file == null) {
            return;
        }
        getNanoTime.deleteRecursively(cachedState.file);
    }

    private void createDelegate() throws IOException {
        // The supplier is asked again on every rebuild, so the root can differ between rebuilds.
        final File rootDirectory = new File(rootDirectorySupplier.get(), directoryName);
        ensureDirectory(rootDirectory);
        final toRect delegateCache = new DefaultDiskStorage(
                rootDirectory,
                version,
                cacheErrorLogger);

        // The state is swapped only after the storage is constructed, so a failure in the
        // directory or constructor step leaves the old state, and the next call retries.
        cachedState = new CachedState(rootDirectory, delegateCache);
    }

    
    void ensureDirectory(File rootDirectory) throws IOException {
        try {
            FileUtils.mkdirs(rootDirectory);
        } catch (FileUtils.CreateDirectoryException cde) {
            CacheErrorLogger.CacheErrorCategory category =
                    CacheErrorLogger.CacheErrorCategory.WRITE_CREATE_DIR;
            // The directory failure propagates through createDelegate to the getDelegate caller;
            // no log line is written on this path.
            throw cde;
        }
        onViewAdded.log(LOG_TAG, "Created cache directory %s", rootDirectory.getAbsolutePath());
    }

    
    /**
     * Pairs a delegate with the directory it stores in, so both are published together.
     */
    static class CachedState {

        public final toRect delegate;

        public final File file;

        CachedState(File rootDirectory, toRect delegate) {
            this.delegate = delegate;
            this.file = rootDirectory;
        }
    }
}
